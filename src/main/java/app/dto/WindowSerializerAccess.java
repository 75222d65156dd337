/*
 * Returns the shared Message2Serializer instance as the serializer for Message2.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class WindowSerializerAccess {
    public final KSerializer<Message2> serializer() {
        return Message2Serializer.INSTANCE;
    }
}
