package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerM {
    /**
     * Always returns the same shared NumberFieldSerializer instance for NumberField.
     */
    public final KSerializer<NumberField> serializer() {
        return NumberFieldSerializer.INSTANCE;
    }
}
