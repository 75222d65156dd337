/*
 * Hands out ScrollableRow4's serializer by delegating to the serializer() exposed on
 * ScrollableRow4's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableRow4Companion {
    /**
     * Serves ScrollableRow4, whereas ScrollableRowCompanion2 serves ScrollableRow3.
     */
    public final KSerializer<ScrollableRow4> serializer() {
        return ScrollableRow4.Companion.serializer();
    }
}
