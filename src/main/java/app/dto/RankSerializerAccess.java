/*
 * Hands out ClientDto's serializer by asking ClientDto's companion object for it.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class RankSerializerAccess {
    public final KSerializer<ClientDto> serializer() {
        return ClientDto.Companion.serializer();
    }
}
