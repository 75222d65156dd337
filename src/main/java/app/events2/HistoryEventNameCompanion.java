package app.events2;

import kotlinx.serialization.KSerializer;

public final class HistoryEventNameCompanion {

    public final KSerializer<HistoryEventName> serializer() {
        // Reads HistoryEventName.lazySerializer on each call; this class holds no serializer
        // itself.
        return (KSerializer) ((yi.i) HistoryEventName.lazySerializer).getValue();
    }
}
