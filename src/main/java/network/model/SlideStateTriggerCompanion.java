package network.model;

import kotlinx.serialization.KSerializer;

public final class SlideStateTriggerCompanion {
    /**
     * Callers get SlideStateTrigger's serializer from its lowercase static instance field.
     */
    public final KSerializer<SlideStateTrigger> serializer() {
        return SlideStateTriggerSerializer.instance;
    }
}
