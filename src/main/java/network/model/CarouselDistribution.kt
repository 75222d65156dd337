package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tag is "CarouselDistribution". node is required, with no default.
 */
@SerialName("CarouselDistribution")
@Serializable
data class CarouselDistribution internal constructor(
    override val node: CarouselDistributionModel<LayoutNode2>
) : ModelBase()
