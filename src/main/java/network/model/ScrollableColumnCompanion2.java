package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableColumnCompanion2 {
    /**
     * Returns the static ScrollableColumn6 serializer; one instance shared by callers.
     */
    public final KSerializer<ScrollableColumn6> serializer() {
        return ScrollableColumnSerializer5.INSTANCE;
    }
}
