/*
 * Supplies the Progression serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class IsolationSerializers {
    public final KSerializer<Progression> serializer() {
        return Progression.Companion.serializer();
    }
}
