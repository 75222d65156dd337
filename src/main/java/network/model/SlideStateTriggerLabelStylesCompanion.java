package network.model;

import kotlinx.serialization.KSerializer;

public final class SlideStateTriggerLabelStylesCompanion {

    /**
     * Callers get SlideStateTriggerLabelStyles' serializer from its static INSTANCE field.
     */
    public final KSerializer<SlideStateTriggerLabelStyles> serializer() {
        return SlideStateTriggerLabelStylesSerializer.INSTANCE;
    }
}
