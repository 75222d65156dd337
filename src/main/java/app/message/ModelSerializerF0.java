/*
 * Forwards to the TextContent companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerF0 {
    public final KSerializer<TextContent> serializer() {
        return TextContent.Companion.serializer();
    }
}
