package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkPlacementContextCompanion {
    public final KSerializer<NetworkPlacementContext> serializer() {
        // Returns the static serializer for NetworkPlacementContext; callers share one instance.
        return PlacementContextSerializer.INSTANCE;
    }
}
