/*
 * Holds optional conditional styles, null by default, and a required StorageCategory transition;
 * OneByOneDistributionModelSerializer writes and reads it for any Predicates type.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * The mask-taking constructor ignores the mask and throws MissingFieldException when transition is
 * null, while null styles pass straight through.
 */
@Serializable(with = OneByOneDistributionModelSerializer::class)
data class OneByOneDistributionModel<Predicates>(
    val styles: LayoutStyle<OneByOneDistributionElements, ConditionalStyleTransition<OneByOneDistributionTransitions, Predicates>>? = null,
    val transition: StorageCategory,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(
        seen1: Int,
        styles: LayoutStyle<OneByOneDistributionElements, ConditionalStyleTransition<OneByOneDistributionTransitions, Predicates>>?,
        transition: StorageCategory?
    ) : this(styles, transition ?: throw MissingFieldException("transition", "com.raltetia.network.model.OneByOneDistributionModel"))

    companion object
}
