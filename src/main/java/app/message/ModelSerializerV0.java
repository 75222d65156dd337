package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerV0 {
    /**
     * Always returns the same shared CarouselContentSerializer instance for CarouselContent.
     */
    public final KSerializer<CarouselContent> serializer() {
        return CarouselContentSerializer.INSTANCE;
    }
}
