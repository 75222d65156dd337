/*
 * Wraps a node serialized under the name CarouselDistribution. The serializer's constructor drops
 * the seen-fields mask and throws MissingFieldException when node was not decoded, so an instance
 * always holds a node.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CarouselDistribution")
@Serializable
data class CarouselDistribution internal constructor(
    override val node: CarouselDistributionModel<LayoutNode2>
) : ModelBase() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen0: Int, node: CarouselDistributionModel<LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "CarouselDistribution"))
}
