/*
 * Hands out the Reply serializer by delegating to Reply's own companion.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ActionSerializerCompanion {
    public final KSerializer<Reply> serializer() {
        return Reply.Companion.serializer();
    }
}
