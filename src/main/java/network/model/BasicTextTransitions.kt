package network.model

import kotlinx.serialization.Serializable

/**
 * The own field defaults to null, so input may leave it out.
 */
@Serializable(with = BasicTextTransitionsSerializer::class)
public data class BasicTextTransitions(val own: BasicTextStyle? = null) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, own: BasicTextStyle?) : this(own)
}
