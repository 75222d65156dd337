/*
 * Returns the shared ActivityDataDtoSerializer instance as ActivityDataDto's serializer.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class CapabilitySerializerAccess {
    public final KSerializer<ActivityDataDto> serializer() {
        return ActivityDataDtoSerializer.INSTANCE;
    }
}
