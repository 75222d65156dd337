/*
 * Returns the shared ParticipantDtoSerializer instance as the serializer for ParticipantDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class ParticipantSerializerAccess {
    public final KSerializer<ParticipantDto> serializer() {
        return ParticipantDtoSerializer.INSTANCE;
    }
}
