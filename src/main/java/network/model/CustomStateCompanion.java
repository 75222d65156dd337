package network.model;

import kotlinx.serialization.KSerializer;

public final class CustomStateCompanion {

    /**
     * Callers get CustomState's serializer from its static INSTANCE field.
     */
    public final KSerializer<CustomState> serializer() {
        return CustomStateSerializer.INSTANCE;
    }
}
