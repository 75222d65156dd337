package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkCreativeImageCompanion {

    public final KSerializer<NetworkCreativeImage> serializer() {
        // Callers get NetworkCreativeImage's serializer from its lowercase static instance field.
        return NetworkCreativeImageSerializer.instance;
    }
}
