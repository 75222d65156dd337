package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the same CloseButtonSerializer3 instance.
 */
public final class BoxSerializers {
    public final KSerializer<CloseButton5> serializer() {
        return CloseButtonSerializer3.INSTANCE;
    }
}
