/*
 * Hands out LocationDto's serializer by asking LocationDto's companion object for it.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class DraftSerializerAccess {
    public final KSerializer<LocationDto> serializer() {
        return LocationDto.Companion.serializer();
    }
}
