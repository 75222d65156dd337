/*
 * Returns the single StartTryOnProcessEventSerializer instance as the serializer for
 * StartTryOnProcessEvent.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class StartTryOnProcessEventCompanion {

    public final KSerializer<StartTryOnProcessEvent> serializer() {
        return StartTryOnProcessEventSerializer.INSTANCE;
    }
}
