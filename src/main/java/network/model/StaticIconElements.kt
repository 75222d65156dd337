/*
 * Holds the list of StaticIconStyles styling blocks for a static icon, encoded by
 * StaticIconElementsSerializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.raltetia.network.model.StaticIconElements")
@Serializable(with = StaticIconElementsSerializer::class)
data class StaticIconElements(val own: List<BasicStateStylingBlock<StaticIconStyles>>)
