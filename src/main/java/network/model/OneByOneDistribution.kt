/*
 * Wraps a OneByOneDistributionModel over LayoutNode as a BaseElement, encoded by
 * OneByOneDistributionSerializer under "OneByOneDistribution".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = OneByOneDistributionSerializer::class)
@SerialName("OneByOneDistribution")
public data class OneByOneDistribution(override val node: OneByOneDistributionModel<LayoutNode>) : BaseElement()
