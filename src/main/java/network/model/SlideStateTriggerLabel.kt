package network.model

import kotlinx.serialization.Serializable

/**
 * value defaults to null, so input without this key still decodes.
 */
@Serializable
public data class SlideStateTriggerLabel(
    val value: String? = null,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, value: String?) : this(value)
}
