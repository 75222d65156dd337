/*
 * Holds a required list of ZStackStyle state blocks, encoded by ZStackElementsSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = ZStackElementsSerializer::class)
data class ZStackElements(
    val own: List<BasicStateStylingBlock<ZStackStyle>>
)
