/*
 * Returns the single FailedSerializer instance as the FailedResult serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ErrorSerializerCompanion {
    public final KSerializer<FailedResult> serializer() {
        return FailedSerializer.INSTANCE;
    }
}
