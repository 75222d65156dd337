package network.model;

import kotlinx.serialization.KSerializer;

public final class SlideStateTriggerOwnStylesCompanion {
    /**
     * Callers get SlideStateTriggerOwnStyles' serializer from its lowercase static instance field.
     */
    public final KSerializer<SlideStateTriggerOwnStyles> serializer() {
        return SlideStateTriggerOwnStylesSerializer.instance;
    }
}
