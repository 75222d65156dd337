/*
 * Hands out the Conversation serializer by delegating to Conversation's own companion.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerCompanion {
    public final KSerializer<Conversation> serializer() {
        return Conversation.Companion.serializer();
    }
}
