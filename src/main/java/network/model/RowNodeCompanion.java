/*
 * Returns RowNode's serializer by delegating to RowNode's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RowNodeCompanion {
    public final KSerializer<RowNode> serializer() {
        return RowNode.Companion.serializer();
    }
}
