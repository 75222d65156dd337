/*
 * Returns the single TerminateEventSerializer instance as the TerminateEvent serializer.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class TerminateEventCompanion {

    public final KSerializer<TerminateEvent> serializer() {
        return TerminateEventSerializer.INSTANCE;
    }
}
