/*
 * Returns ToggleButtonStateTriggerNode's serializer by delegating to that type's own companion
 * object, adding nothing.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ToggleButtonStateTriggerCompanion2 {

    public final KSerializer<ToggleButtonStateTriggerNode> serializer() {
        return ToggleButtonStateTriggerNode.Companion.serializer();
    }
}
