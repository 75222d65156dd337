package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkSlotLayoutCompanion {

    public final KSerializer<NetworkSlotLayout> serializer() {
        // Callers get NetworkSlotLayout's serializer from its static INSTANCE field.
        return NetworkSlotLayoutSerializer.INSTANCE;
    }
}
