/*
 * Returns the shared DarkModeSerializer instance as the serializer for DarkMode.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ShadowSerializers {
    public final KSerializer<DarkMode> serializer() {
        return DarkModeSerializer.INSTANCE;
    }
}
