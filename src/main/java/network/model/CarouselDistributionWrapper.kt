package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper for a carousel distribution node.
 */
@SerialName("CarouselDistribution")
@Serializable(with = CarouselDistributionSerializer3::class)
public data class CarouselDistributionWrapper(
    override val node: CarouselDistributionModel<LayoutNode>
) : OuterLayoutSchemaModel() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: CarouselDistributionModel<LayoutNode>?) : this(node ?: throw MissingFieldException("node", "CarouselDistribution"))

    /**
     * Prints the serial name CarouselDistribution as prefix rather than the class name.
     */
    override fun toString(): String = "CarouselDistribution(node=$node)"
}
