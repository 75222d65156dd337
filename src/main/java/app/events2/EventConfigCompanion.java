package app.events2;

import app.util.LazyValue;
import kotlinx.serialization.KSerializer;

public final class EventConfigCompanion {

    /**
     * Returns kotlinx serializer.
     *
     * Needs to be named 'serializer' to have kotlinx-serialization work properly.
     */
    public final KSerializer<EventConfig> serializer() {
        // Reads the serializer held in EventConfig.lazySerializer; that field must be a LazyValue
        // or the cast fails.
        return (KSerializer) ((LazyValue) EventConfig.lazySerializer).getValue();
    }
}
