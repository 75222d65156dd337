/*
 * Holds styled link state blocks, converted by StaticLinkElementsSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = StaticLinkElementsSerializer::class)
data class StaticLinkElements(
    val own: List<BasicStateStylingBlock<StaticLinkStyles>>
)
