/*
 * Holds a list of BasicStateStylingBlock entries, serialized by DataIconElementsSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = DataIconElementsSerializer::class)
data class DataIconElements(
    val own: List<BasicStateStylingBlock<DataIconStyles>>
)
