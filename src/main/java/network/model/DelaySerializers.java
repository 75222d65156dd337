/*
 * Supplies the ToggleButtonStateTrigger5 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DelaySerializers {
    public final KSerializer<ToggleButtonStateTrigger5> serializer() {
        return ToggleButtonStateTrigger5.Companion.serializer();
    }
}
