package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableColumn4Companion {

    public final KSerializer<ScrollableColumn4> serializer() {
        // Serves ScrollableColumn4 through the class's own serializer.
        return ScrollableColumn4.Companion.serializer();
    }
}
