package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableRowElementsCompanion {
    public final KSerializer<ScrollableRowElements> serializer() {
        // Returns the static ScrollableRowElements serializer; one instance for all callers.
        return ScrollableRowElementsSerializer.instance;
    }
}
