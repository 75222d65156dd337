/*
 * Delegates to DimensionStylingProperties.Companion.serializer() and returns whatever serializer
 * that call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DimensionStylingPropertiesCompanion {
    public final KSerializer<DimensionStylingProperties> serializer() {
        return DimensionStylingProperties.Companion.serializer();
    }
}
