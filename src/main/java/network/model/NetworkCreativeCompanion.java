/*
 * Returns NetworkCreative's serializer, the NetworkCreativeSerializer singleton read from its
 * INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkCreativeCompanion {

    public final KSerializer<NetworkCreative> serializer() {
        return NetworkCreativeSerializer.INSTANCE;
    }
}
