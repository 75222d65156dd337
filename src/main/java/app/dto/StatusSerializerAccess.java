/*
 * Gives callers StatusDto's serializer, fetched from StatusDto's companion object on every call.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class StatusSerializerAccess {
    public final KSerializer<StatusDto> serializer() {
        // Returns StatusDto's own serializer.
        return StatusDto.Companion.serializer();
    }
}
