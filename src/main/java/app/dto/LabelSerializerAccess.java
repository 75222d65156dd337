/*
 * Returns the shared LabelDtoSerializer instance as the serializer for LabelDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class LabelSerializerAccess {
    public final KSerializer<LabelDto> serializer() {
        return LabelDtoSerializer.INSTANCE;
    }
}
