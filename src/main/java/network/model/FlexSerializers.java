package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the shared StaticLinkSerializer4 instance.
 */
public final class FlexSerializers {
    public final KSerializer<StaticLink4> serializer() {
        return StaticLinkSerializer4.INSTANCE;
    }
}
