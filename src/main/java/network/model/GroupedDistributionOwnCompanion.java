/*
 * Delegates to GroupedDistributionOwn.Companion.serializer() and returns whatever serializer that
 * call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class GroupedDistributionOwnCompanion {
    public final KSerializer<GroupedDistributionOwn> serializer() {
        return GroupedDistributionOwn.Companion.serializer();
    }
}
