/*
 * Returns the shared RowStyleSerializer instance as the serializer for RowStyle.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class GridSerializers {
    public final KSerializer<RowStyle> serializer() {
        return RowStyleSerializer.INSTANCE;
    }
}
