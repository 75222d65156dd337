/*
 * Supplies the ElementSerializerSource2 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ColumnCompanion2 {
    public final KSerializer<ElementSerializerSource2> serializer() {
        return ElementSerializerSource2.Companion.serializer();
    }
}
