/*
 * Returns RichText5's serializer by delegating to RichText5's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RichTextCompanion2 {
    public final KSerializer<RichText5> serializer() {
        return RichText5.Companion.serializer();
    }
}
