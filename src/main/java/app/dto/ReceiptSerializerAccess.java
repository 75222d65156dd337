/*
 * Returns the shared ReceiptDtoSerializer instance as the serializer for ReceiptDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class ReceiptSerializerAccess {
    public final KSerializer<ReceiptDto> serializer() {
        return ReceiptDtoSerializer.INSTANCE;
    }
}
