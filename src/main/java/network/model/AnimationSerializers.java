/*
 * Supplies the SlideStateTriggerThumbStyles serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class AnimationSerializers {
    public final KSerializer<SlideStateTriggerThumbStyles> serializer() {
        return SlideStateTriggerThumbStyles.Companion.serializer();
    }
}
