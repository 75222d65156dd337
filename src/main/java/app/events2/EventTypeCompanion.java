package app.events2;

import kotlinx.serialization.KSerializer;

public final class EventTypeCompanion {
    public final KSerializer<EventType> serializer() {
        // Returns the serializer held in EventType.cachedSerializer, cast to the declared type.
        return (KSerializer) ((yi.i) EventType.cachedSerializer).getValue();
    }
}
