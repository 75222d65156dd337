/*
 * Returns RichText4's serializer, the RichTextSerializer4 singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RichTextCompanion4 {

    public final KSerializer<RichText4> serializer() {
        return RichTextSerializer4.INSTANCE;
    }
}
