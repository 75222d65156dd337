/*
 * Returns ScrollableRow3's serializer by delegating to that type's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableRowCompanion2 {

    public final KSerializer<ScrollableRow3> serializer() {
        return ScrollableRow3.Companion.serializer();
    }
}
