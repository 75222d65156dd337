/*
 * Forwards to the Buy companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerB0 {
    public final KSerializer<Buy> serializer() {
        return Buy.Companion.serializer();
    }
}
