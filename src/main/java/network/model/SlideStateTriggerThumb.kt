package network.model

import kotlinx.serialization.Serializable

/**
 * "icon" is optional and becomes null when absent.
 */
@Serializable
data class SlideStateTriggerThumb(
    val icon: String? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, icon: String?) : this(icon)
}
