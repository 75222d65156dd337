/*
 * Returns the shared LinkDtoSerializer instance as the serializer for LinkDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class LinkSerializerAccess {
    public final KSerializer<LinkDto> serializer() {
        return LinkDtoSerializer.INSTANCE;
    }
}
