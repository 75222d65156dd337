package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the single StaticLinkSerializer6 instance.
 */
public final class MediaSerializers {
    public final KSerializer<StaticLink5> serializer() {
        return StaticLinkSerializer6.INSTANCE;
    }
}
