/*
 * Returns NetworkCreativeImage's serializer by delegating to that type's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkCreativeImageCompanion {

    public final KSerializer<NetworkCreativeImage> serializer() {
        return NetworkCreativeImage.Companion.serializer();
    }
}
