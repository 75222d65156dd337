package network.model;

import kotlinx.serialization.KSerializer;

public final class RowCompanion2 {

    public final KSerializer<Row6> serializer() {
        // Serves Row6 via RowSerializer6, read from a lowercase static instance field.
        return RowSerializer6.instance;
    }
}
