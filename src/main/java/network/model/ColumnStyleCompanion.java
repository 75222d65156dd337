/*
 * Returns ColumnStyle's serializer, the ColumnStyleSerializer singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ColumnStyleCompanion {
    public final KSerializer<ColumnStyle> serializer() {
        return ColumnStyleSerializer.INSTANCE;
    }
}
