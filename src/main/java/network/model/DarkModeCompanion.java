/*
 * Returns DarkModeSerializer3.INSTANCE as the KSerializer for DarkMode3 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DarkModeCompanion {
    public final KSerializer<DarkMode3> serializer() {
        return DarkModeSerializer3.INSTANCE;
    }
}
