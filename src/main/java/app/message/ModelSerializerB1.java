package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerB1 {
    public final KSerializer<Unsupported> serializer() {
        // Always returns the same shared UnsupportedSerializer instance for Unsupported.
        return UnsupportedSerializer.INSTANCE;
    }
}
