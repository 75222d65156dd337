/*
 * Returns the shared MessageSourceDtoSerializer instance as the serializer for MessageSourceDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class ThemeSerializerAccess {
    public final KSerializer<MessageSourceDto> serializer() {
        return MessageSourceDtoSerializer.INSTANCE;
    }
}
