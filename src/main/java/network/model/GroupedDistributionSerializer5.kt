/*
 * Wraps one grouped distribution model of style nodes as a GroupedDistributionBase subtype.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized polymorphically, this short serial name identifies the subtype.
 */
@Serializable
@SerialName("GroupedDistribution")
data class GroupedDistribution5(
    val node: GroupedDistributionModel<StyleNode>,
) : GroupedDistributionBase()
