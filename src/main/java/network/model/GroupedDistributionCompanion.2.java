package network.model;

import kotlinx.serialization.KSerializer;

public final class GroupedDistributionCompanion {

    public final KSerializer<GroupedDistribution3> serializer() {
        // Serves GroupedDistribution3 via GroupedDistributionSerializer3 from its INSTANCE
        // field.
        return GroupedDistributionSerializer3.INSTANCE;
    }
}
