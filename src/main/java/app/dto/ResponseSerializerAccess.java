/*
 * Hands out AppUserRequestDto's serializer by asking AppUserRequestDto's companion object for it.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class ResponseSerializerAccess {
    public final KSerializer<AppUserRequestDto> serializer() {
        return AppUserRequestDto.Companion.serializer();
    }
}
