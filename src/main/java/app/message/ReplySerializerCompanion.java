/*
 * Hands out the SentStatus serializer by delegating to SentStatus's own companion.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ReplySerializerCompanion {
    public final KSerializer<SentStatus> serializer() {
        return SentStatus.Companion.serializer();
    }
}
