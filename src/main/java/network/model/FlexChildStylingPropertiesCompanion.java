package network.model;

import kotlinx.serialization.KSerializer;

public final class FlexChildStylingPropertiesCompanion {
    /**
     * Callers get FlexChildStylingProperties' serializer from its lowercase static instance field.
     */
    public final KSerializer<FlexChildStylingProperties> serializer() {
        return FlexChildStylingPropertiesSerializer.instance;
    }
}
