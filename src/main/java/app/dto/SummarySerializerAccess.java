/*
 * Returns the shared MessageItemDtoSerializer instance as the serializer for MessageItemDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class SummarySerializerAccess {
    public final KSerializer<MessageItemDto> serializer() {
        return MessageItemDtoSerializer.INSTANCE;
    }
}
