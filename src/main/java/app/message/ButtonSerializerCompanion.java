package app.message;

import kotlinx.serialization.KSerializer;

public final class ButtonSerializerCompanion {
    /**
     * Always returns the shared ShareSerializer singleton, typed for ShareAction.
     */
    public final KSerializer<ShareAction> serializer() {
        return ShareSerializer.INSTANCE;
    }
}
