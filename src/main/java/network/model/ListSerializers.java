package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the same ToggleButtonStateTriggerSerializer6 instance.
 */
public final class ListSerializers {
    public final KSerializer<ToggleButtonStateTrigger6> serializer() {
        return ToggleButtonStateTriggerSerializer6.INSTANCE;
    }
}
