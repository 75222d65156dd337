/*
 * Returns the shared SessionDtoSerializer instance as the serializer for SessionDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class SessionSerializerAccess {
    public final KSerializer<SessionDto> serializer() {
        return SessionDtoSerializer.INSTANCE;
    }
}
