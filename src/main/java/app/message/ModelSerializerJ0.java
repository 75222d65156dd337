package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerJ0 {
    /**
     * Always returns the same shared ImageContentSerializer instance for ImageContent.
     */
    public final KSerializer<ImageContent> serializer() {
        return ImageContentSerializer.INSTANCE;
    }
}
