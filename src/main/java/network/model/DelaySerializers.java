package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the shared ToggleButtonStateTriggerSerializer7 singleton.
 */
public final class DelaySerializers {
    public final KSerializer<ToggleButtonStateTrigger5> serializer() {
        return ToggleButtonStateTriggerSerializer7.INSTANCE;
    }
}
