/*
 * Returns RowElements' serializer by delegating to RowElements' own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RowElementsCompanion {
    public final KSerializer<RowElements> serializer() {
        return RowElements.Companion.serializer();
    }
}
