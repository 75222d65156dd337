/*
 * Returns ToggleButtonStateTrigger2's serializer by delegating to serializer() on that class's own
 * companion, so callers of either get what that companion provides.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ToggleButtonStateTrigger2Companion {

    /**
     * Serves ToggleButtonStateTrigger2; ToggleButtonStateTriggerCompanion2 serves
     * ToggleButtonStateTriggerNode.
     */
    public final KSerializer<ToggleButtonStateTrigger2> serializer() {
        return ToggleButtonStateTrigger2.Companion.serializer();
    }
}
