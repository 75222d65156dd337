/*
 * Groups six optional style parts for a ZStack, each defaulting to null, and is encoded by
 * ZStackStyleSerializer. The internal constructor ignores its mask and passes every argument
 * through unchanged, so absent fields simply remain null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = ZStackStyleSerializer::class)
data class ZStackStyle(
  val container: ZStackContainerStyles? = null,
  val background: BackgroundStylingProperties? = null,
  val border: BorderStylingProperties? = null,
  val dimension: DimensionStylingProperties? = null,
  val flexChild: FlexChildStylingProperties? = null,
  val spacing: SpacingStylingProperties? = null,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, container: ZStackContainerStyles?, background: BackgroundStylingProperties?, border: BorderStylingProperties?, dimension: DimensionStylingProperties?, flexChild: FlexChildStylingProperties?, spacing: SpacingStylingProperties?) : this(container, background, border, dimension, flexChild, spacing)
}
