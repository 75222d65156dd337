package network.model;

import kotlinx.serialization.KSerializer;

public final class SlideStateTriggerCompanion {
    /**
     * Callers get SlideStateTrigger's serializer from its static INSTANCE field.
     */
    public final KSerializer<SlideStateTrigger> serializer() {
        return SlideStateTriggerSerializer.INSTANCE;
    }
}
