/*
 * Describes a grouped distribution: a required list of unsigned bytes, a required StorageCategory
 * transition, and optional styles. The serializer's constructor ignores the seen mask, so the
 * serializer must supply non-null values for the two required fields.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = GroupedDistributionModelSerializer::class)
data class GroupedDistributionModel<Predicates>(
    val viewableItems: List<UByte>,
    val transition: StorageCategory,
    val styles: LayoutStyle<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, Predicates>>? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, viewableItems: List<UByte>, transition: StorageCategory, styles: LayoutStyle<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, Predicates>>?) : this(viewableItems, transition, styles)
}
