/*
 * Hands out SendMessageResponseDto's serializer by asking SendMessageResponseDto's companion
 * object for it.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class RequestSerializerAccess {
    public final KSerializer<SendMessageResponseDto> serializer() {
        return SendMessageResponseDto.Companion.serializer();
    }
}
