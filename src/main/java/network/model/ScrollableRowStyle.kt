/*
 * Style for a scrollable row: six optional property groups, each defaulting to null, serialized by
 * ScrollableRowStyleSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * The internal constructor ignores its seen-fields mask and forwards the six values unchanged, so
 * any field the serializer did not read stays null.
 */
@Serializable(with = ScrollableRowStyleSerializer::class)
public data class ScrollableRowStyle(
  val container: ContainerStylingProperties? = null,
  val background: BackgroundStylingProperties? = null,
  val border: BorderStylingProperties? = null,
  val dimension: DimensionStylingProperties? = null,
  val flexChild: FlexChildStylingProperties? = null,
  val spacing: SpacingStylingProperties? = null,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, container: ContainerStylingProperties?, background: BackgroundStylingProperties?, border: BorderStylingProperties?, dimension: DimensionStylingProperties?, flexChild: FlexChildStylingProperties?, spacing: SpacingStylingProperties?) : this(container, background, border, dimension, flexChild, spacing)
}
