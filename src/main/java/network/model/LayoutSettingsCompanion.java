/*
 * Returns LayoutSettingsSerializer.INSTANCE as the KSerializer for LayoutSettings values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class LayoutSettingsCompanion {
    public final KSerializer<LayoutSettings> serializer() {
        return LayoutSettingsSerializer.INSTANCE;
    }
}
