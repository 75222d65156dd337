package network.model;

import kotlinx.serialization.KSerializer;

public final class DataImageTransitionsCompanion {
    /**
     * Callers get DataImageTransitions' serializer from its lowercase static instance field.
     */
    public final KSerializer<DataImageTransitions> serializer() {
        return DataImageTransitionsSerializer.instance;
    }
}
