package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerY0 {
    public final KSerializer<FormContent> serializer() {
        // Always returns the same shared FormContentSerializer instance for FormContent.
        return FormContentSerializer.INSTANCE;
    }
}
