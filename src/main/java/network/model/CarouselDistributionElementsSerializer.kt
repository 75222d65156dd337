/*
 * Holds a list of stateless styling blocks typed with carousel distribution styles, as an Element.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CarouselDistributionElements")
data class CarouselDistributionElements(
    val own: List<StatelessStylingBlock<CarouselDistributionStyles>>,
) : Element
