/*
 * Returns the shared CohortDtoSerializer instance as the serializer for CohortDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class CohortSerializerAccess {
    public final KSerializer<CohortDto> serializer() {
        return CohortDtoSerializer.INSTANCE;
    }
}
