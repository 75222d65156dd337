/*
 * Delegates to ToggleButtonStateTrigger7.Companion.serializer() and returns whatever serializer
 * that call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ToggleButtonStateTrigger7Companion {
    public final KSerializer<ToggleButtonStateTrigger7> serializer() {
        return ToggleButtonStateTrigger7.Companion.serializer();
    }
}
