/*
 * Wraps a OneByOneDistributionModel of LayoutNode2 items as an OuterLayoutChildren variant,
 * encoded by a custom serializer under serial name OneByOneDistribution.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = OneByOneDistributionSerializer2::class)
@SerialName("OneByOneDistribution")
public data class OneByOneDistribution2(override val node: OneByOneDistributionModel<LayoutNode2>): OuterLayoutChildren() {
    override fun toString(): String = "OneByOneDistribution(node=$node)"
}
