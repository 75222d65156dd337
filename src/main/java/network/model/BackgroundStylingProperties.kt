package network.model

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input may leave out either one.
 */
@Serializable(with = BackgroundStyleSerializer::class)
public data class BackgroundStylingProperties(
    val backgroundColor: ThemeColor? = null,
    val backgroundImage: BackgroundImage? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, backgroundColor: ThemeColor?, backgroundImage: BackgroundImage?) : this(backgroundColor, backgroundImage)
}
