package network.model;

import kotlinx.serialization.KSerializer;

public final class Column4Companion {

    /**
     * Serves Column4 through ColumnSerializer4, read from its INSTANCE field.
     */
    public final KSerializer<Column4> serializer() {
        return ColumnSerializer4.INSTANCE;
    }
}
