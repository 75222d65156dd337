/*
 * Hands out MessageFieldOptionDto's serializer by asking MessageFieldOptionDto's companion object
 * for it.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class PreferenceSerializerAccess {
    public final KSerializer<MessageFieldOptionDto> serializer() {
        return MessageFieldOptionDto.Companion.serializer();
    }
}
