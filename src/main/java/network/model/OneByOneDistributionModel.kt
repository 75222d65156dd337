package network.model

import kotlinx.serialization.Serializable

/**
 * transition must be present, while styles falls back to null when absent.
 */
@Serializable
data class OneByOneDistributionModel<Predicates>(
    val styles: LayoutStyle? = null,
    val transition: StorageCategory,
) {
    companion object
}
