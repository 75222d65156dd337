package network.model;

import kotlinx.serialization.KSerializer;

public final class GroupedDistributionOwnCompanion {
    public final KSerializer<GroupedDistributionOwn> serializer() {
        // Returns the static serializer for GroupedDistributionOwn; the same object every call.
        return GroupedDistributionStylesSerializer.instance;
    }
}
