package app.message;

import kotlinx.serialization.KSerializer;

public final class FieldSerializerCompanion {
    /**
     * Always returns the shared MessageListSerializer singleton, typed for MessageList.
     */
    public final KSerializer<MessageList> serializer() {
        return MessageListSerializer.INSTANCE;
    }
}
