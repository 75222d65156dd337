/*
 * Hands out MessageActionDto's serializer by asking MessageActionDto's companion object.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class BadgeSerializerAccess {
    public final KSerializer<MessageActionDto> serializer() {
        return MessageActionDto.Companion.serializer();
    }
}
