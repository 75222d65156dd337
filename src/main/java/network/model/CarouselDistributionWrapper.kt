package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper for a carousel distribution node.
 */
@SerialName("CarouselDistribution")
@Serializable
public data class CarouselDistributionWrapper(
    val node: CarouselDistributionModel<LayoutNode2>
) : OuterLayoutSchemaModel() {
    /**
     * Prints the serial name CarouselDistribution as prefix rather than the class name.
     */
    override fun toString(): String = "CarouselDistribution(node=$node)"
}
