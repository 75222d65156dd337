package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the one RowSerializer8 instance.
 */
public final class CounterSerializers {
    public final KSerializer<Row8> serializer() {
        return RowSerializer8.INSTANCE;
    }
}
