package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the single CloseButtonSerializer2 instance.
 */
public final class GradientSerializers {
    public final KSerializer<CloseButton4> serializer() {
        return CloseButtonSerializer2.INSTANCE;
    }
}
