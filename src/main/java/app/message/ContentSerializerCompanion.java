/*
 * Hands out the MessageItem serializer by delegating to MessageItem's own companion.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ContentSerializerCompanion {
    public final KSerializer<MessageItem> serializer() {
        return MessageItem.Companion.serializer();
    }
}
