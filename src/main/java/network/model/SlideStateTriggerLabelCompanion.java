package network.model;

import kotlinx.serialization.KSerializer;

public final class SlideStateTriggerLabelCompanion {

    /**
     * Callers get SlideStateTriggerLabel's serializer from its static INSTANCE field.
     */
    public final KSerializer<SlideStateTriggerLabel> serializer() {
        return SlideStateTriggerLabelSerializer.INSTANCE;
    }
}
