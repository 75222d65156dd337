/*
 * Returns the shared QuotaDtoSerializer instance as the serializer for QuotaDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class QuotaSerializerAccess {
    public final KSerializer<QuotaDto> serializer() {
        return QuotaDtoSerializer.INSTANCE;
    }
}
