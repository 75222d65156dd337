package network.model;

import kotlinx.serialization.KSerializer;

public final class DomainStateCompanion {
    /**
     * Returns the shared DomainState2 serializer held in a static field.
     */
    public final KSerializer<DomainState2> serializer() {
        return DomainStateSerializer2.INSTANCE;
    }
}
