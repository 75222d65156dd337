/*
 * Returns the single SuccessEventSerializer instance as the SuccessEvent serializer.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class SuccessEventCompanion {

    public final KSerializer<SuccessEvent> serializer() {
        return SuccessEventSerializer.INSTANCE;
    }
}
