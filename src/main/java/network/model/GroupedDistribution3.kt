package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("GroupedDistribution")
internal data class GroupedDistribution3(
    override val node: GroupedDistributionModel<LayoutNode2>,
): ModelBase() {
    /**
     * toString prints the serial name, not the Kotlin class name.
     */
    override fun toString(): String = "GroupedDistribution(node=$node)"
}
