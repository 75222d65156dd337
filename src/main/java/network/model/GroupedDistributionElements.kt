/*
 * Holds the own list of StatelessStylingBlock entries typed with GroupedDistributionOwn, encoded
 * by a custom serializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = GroupedDistributionElementsSerializer::class)
data class GroupedDistributionElements(
    val own: List<StatelessStylingBlock<GroupedDistributionOwn>>,
)
