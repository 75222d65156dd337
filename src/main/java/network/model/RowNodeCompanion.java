package network.model;

import kotlinx.serialization.KSerializer;

public final class RowNodeCompanion {
    public final KSerializer<RowNode> serializer() {
        // Callers get RowNode's serializer from its lowercase static instance field.
        return RowNodeSerializer.instance;
    }
}
