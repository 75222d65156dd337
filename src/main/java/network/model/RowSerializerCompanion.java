package network.model;

import kotlinx.serialization.KSerializer;

public final class RowSerializerCompanion {
    public final KSerializer<Row9> serializer() {
        // Returns the static serializer for Row9; nothing is allocated per call.
        return RowSerializer9.INSTANCE;
    }
}
