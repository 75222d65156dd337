/*
 * Returns the single ModelContent1Serializer instance for ModelContent1 values.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerI1 {
    public final KSerializer<ModelContent1> serializer() {
        return ModelContent1Serializer.INSTANCE;
    }
}
