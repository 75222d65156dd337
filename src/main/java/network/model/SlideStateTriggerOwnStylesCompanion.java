package network.model;

import kotlinx.serialization.KSerializer;

public final class SlideStateTriggerOwnStylesCompanion {
    /**
     * Callers get SlideStateTriggerOwnStyles' serializer from the instance its companion holds.
     */
    public final KSerializer<SlideStateTriggerOwnStyles> serializer() {
        return SlideStateTriggerOwnStylesSerializer.Companion.getInstance();
    }
}
