/*
 * Hands out MessageDto's serializer by asking MessageDto's companion object for it.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class BannerSerializerAccess {
    public final KSerializer<MessageDto> serializer() {
        return MessageDto.Companion.serializer();
    }
}
