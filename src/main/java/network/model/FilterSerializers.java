/*
 * Returns the shared NetworkExperienceResponseSerializer instance as the serializer for
 * NetworkExperienceResponse.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FilterSerializers {
    public final KSerializer<NetworkExperienceResponse> serializer() {
        return NetworkExperienceResponseSerializer.INSTANCE;
    }
}
