/*
 * Returns the shared GrantDtoSerializer instance as the serializer for GrantDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class GrantSerializerAccess {
    public final KSerializer<GrantDto> serializer() {
        return GrantDtoSerializer.INSTANCE;
    }
}
