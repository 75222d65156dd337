package network.model

import kotlinx.serialization.Serializable

/**
 * closeOnComplete defaults to null, so input without it still decodes.
 */
@Serializable(with = LayoutSettingsSerializer::class)
public data class LayoutSettings(
    public val closeOnComplete: Boolean? = null,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, closeOnComplete: Boolean?) : this(closeOnComplete)

    public companion object
}
