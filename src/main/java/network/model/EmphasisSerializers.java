/*
 * Supplies the DataIcon4 serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class EmphasisSerializers {
    public final KSerializer<DataIcon4> serializer() {
        return DataIcon4.Companion.serializer();
    }
}
