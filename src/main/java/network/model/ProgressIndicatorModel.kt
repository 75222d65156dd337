/*
 * Serializable model whose only required property is indicator, while styles, startPosition and
 * accessibilityHidden default to null. The internal constructor ignores the seen mask and forwards
 * its other arguments unchanged.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressIndicatorModel<Predicates>(
    val styles: LayoutStyle<ProgressIndicatorElements, ConditionalStyleTransition<ProgressIndicatorTransitions, Predicates>>? = null,
    val indicator: String,
    val startPosition: Int? = null,
    val accessibilityHidden: Boolean? = null,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen: Int, styles: LayoutStyle<ProgressIndicatorElements, ConditionalStyleTransition<ProgressIndicatorTransitions, Predicates>>?, indicator: String, startPosition: Int?, accessibilityHidden: Boolean?) : this(styles, indicator, startPosition, accessibilityHidden)
}
