/*
 * Returns ColumnElements' serializer, the ColumnElementsSerializer singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ColumnElementsCompanion {
    public final KSerializer<ColumnElements> serializer() {
        return ColumnElementsSerializer.INSTANCE;
    }
}
