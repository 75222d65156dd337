package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the one ColumnSerializer7 instance.
 */
public final class StrokeSerializers {
    public final KSerializer<Column6> serializer() {
        return ColumnSerializer7.INSTANCE;
    }
}
