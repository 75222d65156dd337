package app.message;

import kotlinx.serialization.KSerializer;

public final class ElementSerializerCompanion {
    /**
     * Always returns the shared PostbackSerializer singleton, typed for Postback.
     */
    public final KSerializer<Postback> serializer() {
        return PostbackSerializer.INSTANCE;
    }
}
