/*
 * Returns the shared ConversationsPaginationDtoSerializer instance as the serializer for
 * pagination values.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class ConversationsPaginationDtoCompanion {
    public final KSerializer<ConversationsPaginationDto> serializer() {
        return ConversationsPaginationDtoSerializer.INSTANCE;
    }
}
