package app.dto;

import kotlinx.serialization.KSerializer;

public final class StatusSerializerAccess {
    public final KSerializer<StatusDto> serializer() {
        // Returns Rotation.INSTANCE as the serializer for StatusDto.
        return Rotation.INSTANCE;
    }
}
