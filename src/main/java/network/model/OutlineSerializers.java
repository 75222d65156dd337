/*
 * Supplies the Column5 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class OutlineSerializers {
    public final KSerializer<Column5> serializer() {
        return Column5.Companion.serializer();
    }
}
