package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableRowCompanion {
    /**
     * Serves ScrollableRow4, whereas ScrollableRowCompanion2 serves ScrollableRow3.
     */
    public final KSerializer<ScrollableRow4> serializer() {
        return ScrollableRowSerializer4.INSTANCE;
    }
}
