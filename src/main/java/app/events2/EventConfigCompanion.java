package app.events2;

import kotlinx.serialization.KSerializer;

public final class EventConfigCompanion {

    /**
     * Returns kotlinx serializer.
     *
     * Needs to be named 'serializer' to have kotlinx-serialization work properly.
     */
    public final KSerializer<EventConfig> serializer() {
        return EventConfig.Companion.serializer();
    }
}
