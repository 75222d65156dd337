package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the one ScrollableColumnSerializer4 instance, not a new one.
 */
public final class BorderSerializers {
    public final KSerializer<ScrollableColumn5> serializer() {
        return ScrollableColumnSerializer4.INSTANCE;
    }
}
