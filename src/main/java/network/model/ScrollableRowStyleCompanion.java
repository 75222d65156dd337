/*
 * Returns ScrollableRowStyleSerializer.INSTANCE as the KSerializer for ScrollableRowStyle values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableRowStyleCompanion {
    public final KSerializer<ScrollableRowStyle> serializer() {
        return ScrollableRowStyleSerializer.INSTANCE;
    }
}
