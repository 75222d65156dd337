/*
 * Returns the shared ToggleButtonStateTriggerSerializer5 instance as the serializer for
 * ToggleButtonStateTrigger4.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class KeyframeSerializers {
    public final KSerializer<ToggleButtonStateTrigger4> serializer() {
        return ToggleButtonStateTriggerSerializer5.INSTANCE;
    }
}
