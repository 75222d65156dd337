/*
 * Supplies the PendingStatus serializer by delegating to PendingStatus's own companion.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class AttachmentSerializerCompanion {
    public final KSerializer<PendingStatus> serializer() {
        return PendingStatus.Companion.serializer();
    }
}
