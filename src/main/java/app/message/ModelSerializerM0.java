package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerM0 {
    /**
     * Always returns the same shared FileContentSerializer instance for FileContent.
     */
    public final KSerializer<FileContent> serializer() {
        return FileContentSerializer.INSTANCE;
    }
}
