package network.model;

import kotlinx.serialization.KSerializer;

public final class GroupedDistribution3Companion {

    public final KSerializer<GroupedDistribution3> serializer() {
        // Serves GroupedDistribution3 via GroupedDistributionSerializer3 from its INSTANCE
        // field.
        return GroupedDistributionSerializer3.INSTANCE;
    }
}
