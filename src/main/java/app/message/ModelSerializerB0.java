package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerB0 {
    public final KSerializer<Buy> serializer() {
        // Always returns the shared ActionButtonSerializer instance as the serializer for Buy.
        return ActionButtonSerializer.INSTANCE;
    }
}
