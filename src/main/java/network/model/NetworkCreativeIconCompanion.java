package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkCreativeIconCompanion {

    /**
     * Callers get NetworkCreativeIcon's serializer from its lowercase static instance field.
     */
    public final KSerializer<NetworkCreativeIcon> serializer() {
        return NetworkCreativeIconSerializer.instance;
    }
}
