/*
 * Returns the shared RowSerializer7 instance as the serializer for Row7.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class SelectorSerializers {
    public final KSerializer<Row7> serializer() {
        return RowSerializer7.INSTANCE;
    }
}
