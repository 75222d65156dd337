/*
 * Forwards to the Unsupported companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerB1 {
    public final KSerializer<Unsupported> serializer() {
        return Unsupported.Companion.serializer();
    }
}
