/*
 * Hands out MessageListResponseDto's serializer by asking MessageListResponseDto's companion
 * object for it.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class OptionSerializerAccess {
    public final KSerializer<MessageListResponseDto> serializer() {
        return MessageListResponseDto.Companion.serializer();
    }
}
