package app.message;

import kotlinx.serialization.KSerializer;

public final class ParticipantSerializerCompanion {
    /**
     * Always returns the shared ParticipantSerializer singleton, typed for Author.
     */
    public final KSerializer<Author> serializer() {
        return ParticipantSerializer.INSTANCE;
    }
}
