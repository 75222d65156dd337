package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkCreativeLayoutCompanion {

    /**
     * NetworkCreativeLayout's serializer is named CreativeSerializer, not after the model.
     */
    public final KSerializer<NetworkCreativeLayout> serializer() {
        return CreativeSerializer.INSTANCE;
    }
}
