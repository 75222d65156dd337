/*
 * Forwards to the NumberField companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerM {
    public final KSerializer<NumberField> serializer() {
        return NumberField.Companion.serializer();
    }
}
