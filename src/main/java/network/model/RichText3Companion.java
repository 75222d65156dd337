/*
 * Returns RichText3's serializer, the RichTextSerializer3 singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RichText3Companion {
    public final KSerializer<RichText3> serializer() {
        return RichTextSerializer3.INSTANCE;
    }
}
