package app.message;

import kotlinx.serialization.KSerializer;

public final class ActionSerializerCompanion {
    /**
     * Always returns the shared ActionShareSerializer singleton, typed for Reply.
     */
    public final KSerializer<Reply> serializer() {
        return ActionShareSerializer.INSTANCE;
    }
}
