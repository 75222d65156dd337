/*
 * Delegates to NetworkPlacementContext.Companion.serializer() and returns whatever serializer that
 * call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkPlacementContextCompanion {
    public final KSerializer<NetworkPlacementContext> serializer() {
        return NetworkPlacementContext.Companion.serializer();
    }
}
