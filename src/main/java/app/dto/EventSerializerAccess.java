/*
 * Returns the shared UiStateSerializer instance as the serializer for UiState.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class EventSerializerAccess {
    public final KSerializer<UiState> serializer() {
        return UiStateSerializer.INSTANCE;
    }
}
