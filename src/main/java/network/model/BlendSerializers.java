package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the single TextStylingPropertiesSerializer instance.
 */
public final class BlendSerializers {
    public final KSerializer<TextStylingProperties> serializer() {
        return TextStylingPropertiesSerializer.instance;
    }
}
