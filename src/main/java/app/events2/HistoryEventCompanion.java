/*
 * Hands out the single HistoryEventSerializer instance as the serializer for HistoryEvent.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class HistoryEventCompanion {

    public final KSerializer<HistoryEvent> serializer() {
        return HistoryEventSerializer.INSTANCE;
    }
}
