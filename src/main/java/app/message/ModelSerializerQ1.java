/*
 * Returns the single ModelContent2Serializer instance for ModelContent2 values.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerQ1 {
    public final KSerializer<ModelContent2> serializer() {
        return ModelContent2Serializer.INSTANCE;
    }
}
