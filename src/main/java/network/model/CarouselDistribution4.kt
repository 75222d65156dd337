package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "CarouselDistribution" is what gets written, not the class name.
 */
@Serializable
@SerialName("CarouselDistribution")
data class CarouselDistribution4(
    val node: CarouselDistributionModel<LayoutNode2>
) : BaseSerialModel() {
    /**
     * Prints the serial name rather than CarouselDistribution4.
     */
    override fun toString(): String = "CarouselDistribution(node=$node)"
}
