package network.model;

import kotlinx.serialization.KSerializer;

public final class ToggleButtonStateTriggerCompanion2 {

    /**
     * Serves ToggleButtonStateTriggerNode via ToggleButtonStateTriggerSerializer3 from its
     * INSTANCE field.
     */
    public final KSerializer<ToggleButtonStateTriggerNode> serializer() {
        return ToggleButtonStateTriggerSerializer3.INSTANCE;
    }
}
