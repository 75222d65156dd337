package network.model

import kotlinx.serialization.Serializable

/**
 * own defaults to null, so a missing key still decodes.
 */
@Serializable
data class CloseButtonTransitions internal constructor(
    val own: CloseButtonStyles? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, own: CloseButtonStyles?) : this(own)
}
