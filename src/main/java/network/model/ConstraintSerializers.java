/*
 * Returns the shared ScrollableRowSerializer5 instance as the serializer for ScrollableRowElement.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ConstraintSerializers {
    public final KSerializer<ScrollableRowElement> serializer() {
        return ScrollableRowSerializer5.INSTANCE;
    }
}
