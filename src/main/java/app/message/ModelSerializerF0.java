package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerF0 {
    /**
     * Always returns the same shared TextContentSerializer instance for TextContent.
     */
    public final KSerializer<TextContent> serializer() {
        return TextContentSerializer.INSTANCE;
    }
}
