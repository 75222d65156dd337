package network.model;

import kotlinx.serialization.KSerializer;

public final class BorderStylingPropertiesCompanion {
    public final KSerializer<BorderStylingProperties> serializer() {
        // BorderStylingProperties' serializer is named BorderStyleSerializer, not after the model.
        return BorderStyleSerializer.INSTANCE;
    }
}
