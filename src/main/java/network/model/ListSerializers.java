/*
 * Supplies the ToggleButtonStateTrigger6 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ListSerializers {
    public final KSerializer<ToggleButtonStateTrigger6> serializer() {
        return ToggleButtonStateTrigger6.Companion.serializer();
    }
}
