/*
 * Returns the shared SlideStateTriggerTransitionsSerializer instance as the serializer for
 * SlideStateTriggerTransitions.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class TransitionSerializers {
    public final KSerializer<SlideStateTriggerTransitions> serializer() {
        return SlideStateTriggerTransitionsSerializer.INSTANCE;
    }
}
