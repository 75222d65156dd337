/*
 * Holds a list of BasicStateStylingBlock<BasicTextStyle> entries, encoded and decoded by
 * BasicTextElementsSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = BasicTextElementsSerializer::class)
data class BasicTextElements(
    val own: List<BasicStateStylingBlock<BasicTextStyle>>,
) {
    override fun toString(): String = "BasicTextElements(own=$own)"
}
