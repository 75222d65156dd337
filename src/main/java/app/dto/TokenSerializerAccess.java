/*
 * Hands out ConversationDto's serializer by asking ConversationDto's companion object for it.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class TokenSerializerAccess {
    public final KSerializer<ConversationDto> serializer() {
        return ConversationDto.Companion.serializer();
    }
}
