/*
 * Returns RichTextStyle's serializer, the RichTextStyleSerializer singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RichTextStyleCompanion {

    public final KSerializer<RichTextStyle> serializer() {
        return RichTextStyleSerializer.INSTANCE;
    }
}
