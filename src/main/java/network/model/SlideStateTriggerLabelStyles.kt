package network.model

import kotlinx.serialization.Serializable

/**
 * Both style groups are optional. A missing key decodes as null.
 */
@Serializable
internal data class SlideStateTriggerLabelStyles(
    val text: TextStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, text: TextStylingProperties?, spacing: SpacingStylingProperties?) : this(text, spacing)
}
