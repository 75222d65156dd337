/*
 * Delegates to ScrollableColumn6.Companion.serializer() to supply the ScrollableColumn6
 * serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableColumnCompanion2 {
    public final KSerializer<ScrollableColumn6> serializer() {
        return ScrollableColumn6.Companion.serializer();
    }
}
