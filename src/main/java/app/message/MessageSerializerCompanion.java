package app.message;

import kotlinx.serialization.KSerializer;

public final class MessageSerializerCompanion {
    /**
     * Always returns the shared LocationRequestSerializer singleton, typed for LocationRequest.
     */
    public final KSerializer<LocationRequest> serializer() {
        return LocationRequestSerializer.INSTANCE;
    }
}
