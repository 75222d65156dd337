/*
 * Returns NetworkPlacementSerializer.INSTANCE as the KSerializer for NetworkPlacement values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkPlacementCompanion {
    public final KSerializer<NetworkPlacement> serializer() {
        return NetworkPlacementSerializer.INSTANCE;
    }
}
