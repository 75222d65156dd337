/*
 * Returns the shared SendPostbackRequestDtoSerializer instance as SendPostbackRequestDto's
 * serializer.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class CursorSerializerAccess {
    public final KSerializer<SendPostbackRequestDto> serializer() {
        return SendPostbackRequestDtoSerializer.INSTANCE;
    }
}
