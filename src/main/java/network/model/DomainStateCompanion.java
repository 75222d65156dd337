/*
 * Delegates to DomainState2.Companion.serializer() to supply the DomainState2 serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DomainStateCompanion {
    public final KSerializer<DomainState2> serializer() {
        return DomainState2.Companion.serializer();
    }
}
