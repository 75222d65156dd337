package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the same WhenSerializer6 instance.
 */
public final class GlyphSerializers {
    public final KSerializer<WhenNode2> serializer() {
        return WhenSerializer6.INSTANCE;
    }
}
