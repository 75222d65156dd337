/*
 * Holds five optional style groups for rich text, each null when absent, and is encoded by
 * RichTextStyleSerializer. The mask-taking constructor ignores seen1 and forwards the values, so
 * unseen fields simply arrive as null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = RichTextStyleSerializer::class)
data class RichTextStyle(
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val text: TextStylingProperties? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, dimension: DimensionStylingProperties?, flexChild: FlexChildStylingProperties?, spacing: SpacingStylingProperties?, background: BackgroundStylingProperties?, text: TextStylingProperties?) : this(dimension, flexChild, spacing, background, text)
}
