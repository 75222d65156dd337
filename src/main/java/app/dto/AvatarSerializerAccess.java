/*
 * Returns the shared AvatarDtoSerializer instance as the serializer for AvatarDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class AvatarSerializerAccess {
    public final KSerializer<AvatarDto> serializer() {
        return AvatarDtoSerializer.INSTANCE;
    }
}
