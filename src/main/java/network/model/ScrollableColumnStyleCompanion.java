/*
 * Returns ScrollableColumnStyleSerializer.INSTANCE as the KSerializer for ScrollableColumnStyle
 * values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableColumnStyleCompanion {
    public final KSerializer<ScrollableColumnStyle> serializer() {
        return ScrollableColumnStyleSerializer.INSTANCE;
    }
}
