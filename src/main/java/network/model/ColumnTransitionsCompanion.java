/*
 * Returns ColumnTransitions' serializer by delegating to that type's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ColumnTransitionsCompanion {

    public final KSerializer<ColumnTransitions> serializer() {
        return ColumnTransitions.Companion.serializer();
    }
}
