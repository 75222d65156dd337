/*
 * Holds own, the list of StaticImageStyles state styling blocks, encoded by
 * StaticImageElementsSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = StaticImageElementsSerializer::class)
data class StaticImageElements(val own: List<BasicStateStylingBlock<StaticImageStyles>>)
