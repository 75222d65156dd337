/*
 * Returns the shared NotificationDtoSerializer instance as the serializer for NotificationDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class NotificationSerializerAccess {
    public final KSerializer<NotificationDto> serializer() {
        return NotificationDtoSerializer.INSTANCE;
    }
}
