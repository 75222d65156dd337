/*
 * A serializable slide state trigger, generic over the predicate type in its conditional style
 * transitions; customStateKey has no default and must be present.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class SlideStateTriggerModel<Predicates>(
    val styles: LayoutStyle<SlideStateTriggerElements, ConditionalStyleTransition<SlideStateTriggerTransitions, Predicates>>? = null,
    val thumb: SlideStateTriggerThumb? = null,
    val label: SlideStateTriggerLabel? = null,
    val customStateKey: String,
    val customStateValue: Int? = null,
)
