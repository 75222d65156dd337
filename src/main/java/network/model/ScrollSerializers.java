package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the single ZStackSerializer5 instance.
 */
public final class ScrollSerializers {
    public final KSerializer<ZStack4> serializer() {
        return ZStackSerializer5.INSTANCE;
    }
}
