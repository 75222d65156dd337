package network.model;

import kotlinx.serialization.KSerializer;

public final class DimensionStylingPropertiesCompanion {
    /**
     * Hands back the shared DimensionStylingProperties serializer from its static field.
     */
    public final KSerializer<DimensionStylingProperties> serializer() {
        return DimensionStylingPropertiesSerializer.instance;
    }
}
