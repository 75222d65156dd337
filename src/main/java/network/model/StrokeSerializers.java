/*
 * Supplies the Column6 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StrokeSerializers {
    public final KSerializer<Column6> serializer() {
        return Column6.Companion.serializer();
    }
}
