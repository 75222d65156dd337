package network.model;

import kotlinx.serialization.KSerializer;

public final class GroupedDistribution4Companion {
    public final KSerializer<GroupedDistribution4> serializer() {
        // Returns the static GroupedDistribution4 serializer; callers share one instance.
        return GroupedDistributionSerializer4.instance;
    }
}
