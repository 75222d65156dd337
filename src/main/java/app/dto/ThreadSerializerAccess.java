/*
 * Hands out UpdatePushTokenDto's serializer by asking UpdatePushTokenDto's companion object for
 * it.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class ThreadSerializerAccess {
    public final KSerializer<UpdatePushTokenDto> serializer() {
        return UpdatePushTokenDto.Companion.serializer();
    }
}
