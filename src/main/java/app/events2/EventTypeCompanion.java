/*
 * Hands out the serializer for EventType by delegating to that type's own companion object.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class EventTypeCompanion {
    public final KSerializer<EventType> serializer() {
        return EventType.Companion.serializer();
    }
}
