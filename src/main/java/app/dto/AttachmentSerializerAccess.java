package app.dto;

import kotlinx.serialization.KSerializer;

public final class AttachmentSerializerAccess {
    /**
     * Returns GenericWrapper.INSTANCE as the serializer for ConversationResponseDto.
     */
    public final KSerializer<ConversationResponseDto> serializer() {
        return GenericWrapper.INSTANCE;
    }
}
