/*
 * Returns the shared DomainStateSerializer instance as the serializer for DomainState.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ListStyleSerializers {
    public final KSerializer<DomainState> serializer() {
        return DomainStateSerializer.INSTANCE;
    }
}
