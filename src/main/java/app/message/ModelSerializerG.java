/*
 * Forwards to the TextField companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerG {
    public final KSerializer<TextField> serializer() {
        return TextField.Companion.serializer();
    }
}
