/*
 * Returns the MessageStatus serializer held in MessageStatus's serializerDelegate, cast to
 * KSerializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ConversationStateCompanion {
    public final KSerializer<MessageStatus> serializer() {
        return (KSerializer) MessageStatus.serializerDelegate.getValue();
    }
}
