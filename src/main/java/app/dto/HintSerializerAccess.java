/*
 * Returns the shared HintDtoSerializer instance as the serializer for HintDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class HintSerializerAccess {
    public final KSerializer<HintDto> serializer() {
        return HintDtoSerializer.INSTANCE;
    }
}
