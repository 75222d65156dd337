/*
 * Wraps a GroupedDistributionModel of LayoutNode2 as a BaseElement, serialized through
 * GroupedDistributionSerializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GroupedDistributionSerializer::class)
@SerialName("GroupedDistribution")
data class GroupedDistribution(
    override val node: GroupedDistributionModel<LayoutNode2>
) : BaseElement()
