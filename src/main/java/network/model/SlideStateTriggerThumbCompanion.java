package network.model;

import kotlinx.serialization.KSerializer;

public final class SlideStateTriggerThumbCompanion {

    public final KSerializer<SlideStateTriggerThumb> serializer() {
        // Callers get SlideStateTriggerThumb's serializer from its static INSTANCE field.
        return SlideStateTriggerThumbSerializer.INSTANCE;
    }
}
