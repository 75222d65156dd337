package network.model;

import kotlinx.serialization.KSerializer;

public final class DataImageStylesCompanion {
    public final KSerializer<DataImageStyles> serializer() {
        // Callers get DataImageStyles' serializer from its static INSTANCE field.
        return DataImageStylesSerializer.INSTANCE;
    }
}
