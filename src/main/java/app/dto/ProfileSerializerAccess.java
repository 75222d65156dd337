/*
 * Returns the shared ProfileDtoSerializer instance as the serializer for ProfileDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializerAccess {
    public final KSerializer<ProfileDto> serializer() {
        return ProfileDtoSerializer.INSTANCE;
    }
}
