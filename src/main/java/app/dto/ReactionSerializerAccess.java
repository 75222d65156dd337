/*
 * Gives callers ReactionDto's serializer, fetched from ReactionDto's companion object on every
 * call rather than stored here.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class ReactionSerializerAccess {
    /**
     * Returns ReactionDto's own serializer.
     */
    public final KSerializer<ReactionDto> serializer() {
        return ReactionDto.Companion.serializer();
    }
}
