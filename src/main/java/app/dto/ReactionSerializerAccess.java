package app.dto;

import kotlinx.serialization.KSerializer;

public final class ReactionSerializerAccess {
    /**
     * Returns SessionStore.INSTANCE as the serializer for ReactionDto.
     */
    public final KSerializer<ReactionDto> serializer() {
        return SessionStore.INSTANCE;
    }
}
