package network.model

import kotlinx.serialization.Serializable

/**
 * own is optional, and absent input decodes to null.
 */
@Serializable(with = RowTransitionsSerializer::class)
data class RowTransitions(

    val own: RowStyle? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, own: RowStyle?) : this(own)
}
