/*
 * Hands out the Author serializer by delegating to Author's own companion.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ParticipantSerializerCompanion {
    public final KSerializer<Author> serializer() {
        return Author.Companion.serializer();
    }
}
