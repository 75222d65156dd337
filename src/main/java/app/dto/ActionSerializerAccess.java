/*
 * Hands out AuthorDto's serializer by asking AuthorDto's companion object for it.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class ActionSerializerAccess {
    public final KSerializer<AuthorDto> serializer() {
        return AuthorDto.Companion.serializer();
    }
}
