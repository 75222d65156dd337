package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the type tag for this BaseSerialModel subtype.
 */
@SerialName("GroupedDistribution")
@Serializable
data class GroupedDistribution2(val node: GroupedDistributionModel<LayoutNode2>) : BaseSerialModel()
