package network.model;

import kotlinx.serialization.KSerializer;

public final class RowNode2Companion {
    /**
     * Callers get RowNode2's serializer from its static INSTANCE field.
     */
    public final KSerializer<RowNode2> serializer() {
        return RowNode2Serializer.INSTANCE;
    }
}
