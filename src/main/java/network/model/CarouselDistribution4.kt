/*
 * Holds one required CarouselDistributionModel of LayoutNode2 as a BaseSerialModel, encoded under
 * the serial name "CarouselDistribution" through CarouselDistributionSerializer5.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CarouselDistributionSerializer5::class)
@SerialName("CarouselDistribution")
data class CarouselDistribution4(
    override val node: CarouselDistributionModel<LayoutNode2>
) : BaseSerialModel() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: CarouselDistributionModel<LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "CarouselDistribution"))

    /**
     * Prints the serial name instead of CarouselDistribution4, giving text such as
     * "CarouselDistribution(node=...)".
     */
    override fun toString(): String = "CarouselDistribution(node=$node)"
}
