/*
 * Hands out the MessageList serializer by delegating to MessageList's own companion.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class FieldSerializerCompanion {
    public final KSerializer<MessageList> serializer() {
        return MessageList.Companion.serializer();
    }
}
