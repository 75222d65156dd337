package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerP0 {
    /**
     * Always returns the same shared VideoContentSerializer instance for VideoContent.
     */
    public final KSerializer<VideoContent> serializer() {
        return VideoContentSerializer.INSTANCE;
    }
}
