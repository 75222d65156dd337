/*
 * Returns NetworkCreativeLayout's serializer by delegating to that type's own companion object,
 * adding nothing.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkCreativeLayoutCompanion {

    public final KSerializer<NetworkCreativeLayout> serializer() {
        return NetworkCreativeLayout.Companion.serializer();
    }
}
