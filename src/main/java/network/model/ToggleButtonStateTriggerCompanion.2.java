package network.model;

import kotlinx.serialization.KSerializer;

public final class ToggleButtonStateTriggerCompanion {

    /**
     * Serves ToggleButtonStateTrigger2; ToggleButtonStateTriggerCompanion2 serves
     * ToggleButtonStateTriggerNode.
     */
    public final KSerializer<ToggleButtonStateTrigger2> serializer() {
        return ToggleButtonStateTriggerSerializer2.INSTANCE;
    }
}
