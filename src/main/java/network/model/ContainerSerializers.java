/*
 * Supplies the GroupedDistributionElements serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ContainerSerializers {
    public final KSerializer<GroupedDistributionElements> serializer() {
        return GroupedDistributionElements.Companion.serializer();
    }
}
