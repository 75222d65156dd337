package app.message;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerCompanion {
    /**
     * Always returns the shared ConversationSerializer singleton, typed for Conversation.
     */
    public final KSerializer<Conversation> serializer() {
        return ConversationSerializer.INSTANCE;
    }
}
