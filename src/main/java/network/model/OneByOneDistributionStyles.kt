/*
 * Holds six optional styling property sets for a one-by-one distribution, each null by default,
 * encoded and decoded through OneByOneDistributionStylesSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * The mask constructor ignores seen1 and forwards all six values, so any field absent from the
 * input stays null.
 */
@Serializable(with = OneByOneDistributionStylesSerializer::class)
data class OneByOneDistributionStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, container: ContainerStylingProperties?, background: BackgroundStylingProperties?, border: BorderStylingProperties?, dimension: DimensionStylingProperties?, flexChild: FlexChildStylingProperties?, spacing: SpacingStylingProperties?) : this(container, background, border, dimension, flexChild, spacing)
}
