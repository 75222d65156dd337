/*
 * Delegates to GroupedDistributionTransitions.Companion.serializer() and returns whatever
 * serializer that call yields for this type.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class GroupedDistributionTransitionsCompanion {
    public final KSerializer<GroupedDistributionTransitions> serializer() {
        // call.
        return GroupedDistributionTransitions.Companion.serializer();
    }
}
