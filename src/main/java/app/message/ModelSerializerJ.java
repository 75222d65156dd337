package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerJ {
    /**
     * Always returns the same shared ChoiceFieldSerializer instance for ChoiceField.
     */
    public final KSerializer<ChoiceField> serializer() {
        return ChoiceFieldSerializer.INSTANCE;
    }
}
