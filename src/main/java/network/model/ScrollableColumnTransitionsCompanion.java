package network.model;

import kotlinx.serialization.KSerializer;

public final class ScrollableColumnTransitionsCompanion {
    public final KSerializer<ScrollableColumnTransitions> serializer() {
        // Returns the shared ScrollableColumnTransitions serializer; nothing is allocated per
        // call.
        return ScrollableColumnTransitionsSerializer.INSTANCE;
    }
}
