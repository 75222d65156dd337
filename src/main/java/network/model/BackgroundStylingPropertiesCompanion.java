/*
 * Returns BackgroundStyleSerializer.INSTANCE as the KSerializer for BackgroundStylingProperties
 * values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BackgroundStylingPropertiesCompanion {
    public final KSerializer<BackgroundStylingProperties> serializer() {
        return BackgroundStyleSerializer.INSTANCE;
    }
}
