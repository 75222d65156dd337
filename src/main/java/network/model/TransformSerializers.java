package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the single ToggleButtonStateTriggerSerializer4 instance.
 */
public final class TransformSerializers {
    public final KSerializer<ToggleButtonStateTrigger3> serializer() {
        return ToggleButtonStateTriggerSerializer4.instance;
    }
}
