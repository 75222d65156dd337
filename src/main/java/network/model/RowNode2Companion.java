/*
 * Returns RowNode2's serializer by delegating to RowNode2's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RowNode2Companion {
    public final KSerializer<RowNode2> serializer() {
        return RowNode2.Companion.serializer();
    }
}
