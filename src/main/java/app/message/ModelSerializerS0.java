package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerS0 {
    /**
     * Always returns the same shared LocationContentSerializer instance for LocationContent.
     */
    public final KSerializer<LocationContent> serializer() {
        return LocationContentSerializer.INSTANCE;
    }
}
