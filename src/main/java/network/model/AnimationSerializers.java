package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the single SlideStateTriggerThumbStylesSerializer instance.
 */
public final class AnimationSerializers {
    public final KSerializer<SlideStateTriggerThumbStyles> serializer() {
        return SlideStateTriggerThumbStylesSerializer.INSTANCE;
    }
}
