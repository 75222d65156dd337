package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the shared ColumnSerializer6 instance.
 */
public final class OutlineSerializers {
    public final KSerializer<Column5> serializer() {
        return ColumnSerializer6.instance;
    }
}
