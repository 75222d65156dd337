/*
 * Delegates to Row9.Companion.serializer() to supply the Row9 serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RowSerializerCompanion {
    public final KSerializer<Row9> serializer() {
        return Row9.Companion.serializer();
    }
}
