package network.model;

import kotlinx.serialization.KSerializer;

public final class PositionCompanion {
    public final KSerializer<Position> serializer() {
        // Returns the static Position serializer; every call yields the same object.
        return PositionSerializer2.INSTANCE;
    }
}
