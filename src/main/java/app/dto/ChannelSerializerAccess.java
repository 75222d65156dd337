/*
 * Returns the shared ChannelDtoSerializer instance as the serializer for ChannelDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class ChannelSerializerAccess {
    public final KSerializer<ChannelDto> serializer() {
        return ChannelDtoSerializer.INSTANCE;
    }
}
