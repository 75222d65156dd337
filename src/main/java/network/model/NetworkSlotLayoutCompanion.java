/*
 * Returns NetworkSlotLayout's serializer by delegating to that type's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkSlotLayoutCompanion {

    public final KSerializer<NetworkSlotLayout> serializer() {
        return NetworkSlotLayout.Companion.serializer();
    }
}
