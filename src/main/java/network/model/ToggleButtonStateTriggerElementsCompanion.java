/*
 * Returns ToggleButtonStateTriggerElementsSerializer.INSTANCE as the KSerializer for
 * ToggleButtonStateTriggerElements values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ToggleButtonStateTriggerElementsCompanion {
    public final KSerializer<ToggleButtonStateTriggerElements> serializer() {
        return ToggleButtonStateTriggerElementsSerializer.INSTANCE;
    }
}
