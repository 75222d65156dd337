package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the same GroupedDistributionElementsSerializer instance.
 */
public final class ContainerSerializers {
    public final KSerializer<GroupedDistributionElements> serializer() {
        return GroupedDistributionElementsSerializer.instance;
    }
}
