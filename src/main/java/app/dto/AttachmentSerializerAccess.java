/*
 * Hands out ConversationResponseDto's serializer by asking ConversationResponseDto's companion
 * object for it.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class AttachmentSerializerAccess {
    public final KSerializer<ConversationResponseDto> serializer() {
        return ConversationResponseDto.Companion.serializer();
    }
}
