package network.model

import kotlinx.serialization.Serializable

/**
 * viewableItems and transition must be present in the payload; styles may be omitted and then
 * stays null.
 */
@Serializable
data class GroupedDistributionModel<Predicates>(
    val viewableItems: List<UByte>,
    val transition: StorageCategory,
    val styles: LayoutStyle<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, Predicates>>? = null
)
