/*
 * Returns the shared ScrollableColumnElementsSerializer instance as the serializer for
 * ScrollableColumnElements.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class PointerSerializers {
    public final KSerializer<ScrollableColumnElements> serializer() {
        return ScrollableColumnElementsSerializer.INSTANCE;
    }
}
