/*
 * Returns the shared ColumnSerializer5 instance as the serializer for ColumnElement2.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class SpacingSerializers {
    public final KSerializer<ColumnElement2> serializer() {
        return ColumnSerializer5.INSTANCE;
    }
}
