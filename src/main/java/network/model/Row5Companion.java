/*
 * Returns Row5's serializer, the RowSerializer5 singleton read from its INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class Row5Companion {
    public final KSerializer<Row5> serializer() {
        return RowSerializer5.INSTANCE;
    }
}
