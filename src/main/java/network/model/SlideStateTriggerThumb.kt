package network.model

import kotlinx.serialization.Serializable

/**
 * "icon" is optional and becomes null when absent.
 */
@Serializable
data class SlideStateTriggerThumb(
    val icon: String? = null
)
