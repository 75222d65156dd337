/*
 * Returns the shared RibbonDtoSerializer instance as the serializer for RibbonDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class RibbonSerializerAccess {
    public final KSerializer<RibbonDto> serializer() {
        return RibbonDtoSerializer.INSTANCE;
    }
}
