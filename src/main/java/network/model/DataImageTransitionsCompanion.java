/*
 * Returns DataImageTransitions' serializer by delegating to that type's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataImageTransitionsCompanion {
    public final KSerializer<DataImageTransitions> serializer() {
        return DataImageTransitions.Companion.serializer();
    }
}
