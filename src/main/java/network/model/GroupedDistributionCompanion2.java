/*
 * Returns GroupedDistributionSerializer5.INSTANCE as the KSerializer for GroupedDistribution5
 * values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class GroupedDistributionCompanion2 {
    public final KSerializer<GroupedDistribution5> serializer() {
        return GroupedDistributionSerializer5.INSTANCE;
    }
}
