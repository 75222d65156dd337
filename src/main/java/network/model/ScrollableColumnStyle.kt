/*
 * Style data for a scrollable column: six optional groups of styling properties, each null when
 * absent. It is encoded by ScrollableColumnStyleSerializer rather than a generated serializer.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * The secondary constructor discards seen1, so a field that is absent and a field decoded as null
 * both end up null.
 */
@Serializable(with = ScrollableColumnStyleSerializer::class)
public data class ScrollableColumnStyle(
  public val container: ContainerStylingProperties? = null,
  public val background: BackgroundStylingProperties? = null,
  public val border: BorderStylingProperties? = null,
  public val dimension: DimensionStylingProperties? = null,
  public val flexChild: FlexChildStylingProperties? = null,
  public val spacing: SpacingStylingProperties? = null,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, container: ContainerStylingProperties?, background: BackgroundStylingProperties?, border: BorderStylingProperties?, dimension: DimensionStylingProperties?, flexChild: FlexChildStylingProperties?, spacing: SpacingStylingProperties?) : this(container, background, border, dimension, flexChild, spacing)
}
