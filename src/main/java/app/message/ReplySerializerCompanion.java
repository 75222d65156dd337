package app.message;

import kotlinx.serialization.KSerializer;

public final class ReplySerializerCompanion {
    /**
     * Always returns the shared SentSerializer singleton, typed for SentStatus.
     */
    public final KSerializer<SentStatus> serializer() {
        return SentSerializer.INSTANCE;
    }
}
