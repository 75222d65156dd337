package network.model

import kotlinx.serialization.Serializable

/**
 * value defaults to null, so input without this key still decodes.
 */
@Serializable
public data class SlideStateTriggerLabel(
    val value: String? = null,
)
