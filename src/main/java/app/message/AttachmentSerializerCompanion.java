package app.message;

import kotlinx.serialization.KSerializer;

public final class AttachmentSerializerCompanion {
    /**
     * Always returns the shared PendingSerializer singleton, typed for PendingStatus.
     */
    public final KSerializer<PendingStatus> serializer() {
        return PendingSerializer.INSTANCE;
    }
}
