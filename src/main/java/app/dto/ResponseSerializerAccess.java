package app.dto;

import kotlinx.serialization.KSerializer;

public final class ResponseSerializerAccess {
    public final KSerializer<AppUserRequestDto> serializer() {
        // Returns ExtraHolder.INSTANCE as the serializer for AppUserRequestDto.
        return ExtraHolder.INSTANCE;
    }
}
