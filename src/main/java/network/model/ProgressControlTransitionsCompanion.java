package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressControlTransitionsCompanion {
    /**
     * Returns the shared serializer for ProgressControlTransitions from its static field.
     */
    public final KSerializer<ProgressControlTransitions> serializer() {
        return ProgressControlTransitionsSerializer.INSTANCE;
    }
}
