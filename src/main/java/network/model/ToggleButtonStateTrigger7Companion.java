package network.model;

import kotlinx.serialization.KSerializer;

public final class ToggleButtonStateTrigger7Companion {
    public final KSerializer<ToggleButtonStateTrigger7> serializer() {
        // Returns the shared ToggleButtonStateTrigger7 serializer held in a static field.
        return ToggleButtonStateTriggerSerializer7.instance;
    }
}
