package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the one CloseButtonSerializer4 instance.
 */
public final class DurationSerializers {
    public final KSerializer<CloseButton6> serializer() {
        return CloseButtonSerializer4.INSTANCE;
    }
}
