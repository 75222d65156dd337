/*
 * Wraps a GroupedDistributionModel of LayoutNode2 children as a BaseSerialModel subtype, encoded
 * by GroupedDistributionSerializer2.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name is also the one reported when the secondary constructor rejects a null node.
 */
@SerialName("GroupedDistribution")
@Serializable(with = GroupedDistributionSerializer2::class)
data class GroupedDistribution2(override val node: GroupedDistributionModel<LayoutNode2>) : BaseSerialModel() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: GroupedDistributionModel<LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "GroupedDistribution"))
}
