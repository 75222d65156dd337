/*
 * Returns the shared InviteDtoSerializer instance as the serializer for InviteDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class InviteSerializerAccess {
    public final KSerializer<InviteDto> serializer() {
        return InviteDtoSerializer.INSTANCE;
    }
}
