package network.model;

import kotlinx.serialization.KSerializer;

public final class RowElementsCompanion {
    /**
     * Callers get RowElements' serializer from its static INSTANCE field.
     */
    public final KSerializer<RowElements> serializer() {
        return RowElementsSerializer.INSTANCE;
    }
}
