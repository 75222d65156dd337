package network.model

import kotlinx.serialization.Serializable

/**
 * customStateKey is the only property without a default, so input lacking it fails to decode.
 */
@Serializable
data class SlideStateTriggerModel<out Predicates>(
    val styles: LayoutStyle<Predicates>? = null,
    val thumb: SlideStateTriggerThumb? = null,
    val label: SlideStateTriggerLabel? = null,
    val customStateKey: String,
    val customStateValue: Int? = null,
)
