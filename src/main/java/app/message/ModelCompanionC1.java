/*
 * Returns the MessageType serializer by reading its lazy delegate, which builds it on first
 * access.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionC1 {
    public final KSerializer<MessageType> serializer() {
        return (KSerializer) MessageType.serializerDelegate.getValue();
    }
}
