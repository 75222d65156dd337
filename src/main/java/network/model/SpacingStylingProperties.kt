package network.model

import kotlinx.serialization.Serializable

/**
 * All three values are optional and stay null when absent from input.
 */
@Serializable(with = SpacingStyleSerializer::class)
data class SpacingStylingProperties(
    val padding: String? = null,
    val margin: String? = null,
    val offset: String? = null
) {
    // used by the serializer, which passes its seen-fields mask after padding
    internal constructor(padding: String?, seen1: Int, margin: String?, offset: String?) : this(padding, margin, offset)
}
