/*
 * Supplies the ToggleButtonStateTrigger3 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class TransformSerializers {
    public final KSerializer<ToggleButtonStateTrigger3> serializer() {
        return ToggleButtonStateTrigger3.Companion.serializer();
    }
}
