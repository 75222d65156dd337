/*
 * Supplies the Row8 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CounterSerializers {
    public final KSerializer<Row8> serializer() {
        return Row8.Companion.serializer();
    }
}
