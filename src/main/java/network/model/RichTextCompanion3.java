/*
 * Returns RichText6's serializer by delegating to RichText6's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RichTextCompanion3 {

    public final KSerializer<RichText6> serializer() {
        return RichText6.Companion.serializer();
    }
}
