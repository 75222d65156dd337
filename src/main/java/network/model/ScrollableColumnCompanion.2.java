package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableColumnCompanion {

    public final KSerializer<ScrollableColumn4> serializer() {
        // Serves ScrollableColumn4 through ScrollableColumnSerializer3; keep this pairing when
        // renaming.
        return ScrollableColumnSerializer3.INSTANCE;
    }
}
