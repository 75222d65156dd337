package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerG {
    /**
     * Always returns the same shared TextFieldSerializer instance for TextField.
     */
    public final KSerializer<TextField> serializer() {
        return TextFieldSerializer.INSTANCE;
    }
}
