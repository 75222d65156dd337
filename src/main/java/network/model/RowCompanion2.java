/*
 * Returns Row6's serializer by delegating to Row6's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RowCompanion2 {

    public final KSerializer<Row6> serializer() {
        return Row6.Companion.serializer();
    }
}
