/*
 * Returns BreakpointPredicateSerializer.INSTANCE as the KSerializer for BreakpointPredicate
 * values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BreakpointPredicateCompanion {
    public final KSerializer<BreakpointPredicate> serializer() {
        return BreakpointPredicateSerializer.INSTANCE;
    }
}
