/*
 * Returns ScrollableRowSerializer6.INSTANCE as the KSerializer for ScrollableRow5 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableRow5Companion {
    public final KSerializer<ScrollableRow5> serializer() {
        return ScrollableRowSerializer6.INSTANCE;
    }
}
