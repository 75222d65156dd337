package network.model

import kotlinx.serialization.Serializable

/**
 * transition must be present, while styles falls back to null when absent.
 */
@Serializable
data class OneByOneDistributionModel<Predicates>(
    val styles: LayoutStyle<OneByOneDistributionElements, ConditionalStyleTransition<OneByOneDistributionTransitions, Predicates>>? = null,
    val transition: StorageCategory,
) {
    companion object
}
