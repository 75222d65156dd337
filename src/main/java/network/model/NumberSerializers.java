/*
 * Returns the shared ColumnSerializer8 instance as the serializer for Column7.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class NumberSerializers {
    public final KSerializer<Column7> serializer() {
        return ColumnSerializer8.INSTANCE;
    }
}
