/*
 * Returns the shared SendMessageRequestDtoSerializer instance as the serializer for
 * SendMessageRequestDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class MediaSerializerAccess {
    public final KSerializer<SendMessageRequestDto> serializer() {
        return SendMessageRequestDtoSerializer.INSTANCE;
    }
}
