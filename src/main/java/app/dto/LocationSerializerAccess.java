/*
 * Returns the shared LocationPayloadDtoSerializer instance as the serializer for
 * LocationPayloadDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class LocationSerializerAccess {
    public final KSerializer<LocationPayloadDto> serializer() {
        return LocationPayloadDtoSerializer.INSTANCE;
    }
}
