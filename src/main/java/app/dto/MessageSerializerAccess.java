/*
 * Hands out PostbackDto's serializer by asking PostbackDto's companion object for it.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class MessageSerializerAccess {
    public final KSerializer<PostbackDto> serializer() {
        return PostbackDto.Companion.serializer();
    }
}
