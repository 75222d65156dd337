package network.model

import kotlinx.serialization.Serializable

/**
 * Both fields default to null and may be left out of input.
 */
@Serializable(with = OverlayTransitionsSerializer::class)
public data class OverlayTransitions(val own: OverlayStyles? = null, val wrapper: OverlayWrapperStyles? = null) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, own: OverlayStyles?, wrapper: OverlayWrapperStyles?) : this(own, wrapper)
}
