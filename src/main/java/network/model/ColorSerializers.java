package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the shared StaticLinkSerializer3 singleton.
 */
public final class ColorSerializers {
    public final KSerializer<StaticLink3> serializer() {
        return StaticLinkSerializer3.INSTANCE;
    }
}
