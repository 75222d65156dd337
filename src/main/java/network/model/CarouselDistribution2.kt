/*
 * Wraps a CarouselDistributionModel over StyleNode as a CreativeNode serialized under the name
 * CarouselDistribution.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CarouselDistribution")
@Serializable
public data class CarouselDistribution2(public override val node: CarouselDistributionModel<StyleNode>) : CreativeNode()
