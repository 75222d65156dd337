package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressControlCompanion {
    /**
     * Callers get ProgressControl's serializer from this static field rather than building a new
     * one.
     */
    public final KSerializer<ProgressControl> serializer() {
        return ProgressControlSerializer.INSTANCE;
    }
}
