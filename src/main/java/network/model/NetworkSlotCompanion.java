package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkSlotCompanion {

    public final KSerializer<NetworkSlot> serializer() {
        // Callers get NetworkSlot's serializer from its lowercase static instance field.
        return NetworkSlotSerializer.instance;
    }
}
