package network.model;

import kotlinx.serialization.KSerializer;

public final class GroupedDistributionTransitionsCompanion {
    public final KSerializer<GroupedDistributionTransitions> serializer() {
        // Returns the shared GroupedDistributionTransitions serializer; the same object every
        // call.
        return GroupedDistributionTransitionsSerializer.instance;
    }
}
