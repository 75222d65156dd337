package network.model

import kotlinx.serialization.Serializable

/**
 * own defaults to null, so an empty object still decodes.
 */
@Serializable
data class ZStackTransitions(
    val own: ZStackStyle? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, own: ZStackStyle?) : this(own)
}
