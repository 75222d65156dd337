package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkSlotCompanion {

    public final KSerializer<NetworkSlot> serializer() {
        // Callers get NetworkSlot's serializer from its static INSTANCE field.
        return NetworkSlotSerializer.INSTANCE;
    }
}
