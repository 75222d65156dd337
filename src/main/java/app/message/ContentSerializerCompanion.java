package app.message;

import kotlinx.serialization.KSerializer;

public final class ContentSerializerCompanion {
    /**
     * Always returns the shared MessageItemSerializer singleton, never a new instance.
     */
    public final KSerializer<MessageItem> serializer() {
        return MessageItemSerializer.INSTANCE;
    }
}
