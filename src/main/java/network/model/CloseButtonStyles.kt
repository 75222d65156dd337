/*
 * Holds the optional styling groups for a close button. Every group defaults to null, so an empty
 * input decodes to an instance with all six groups unset.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * The secondary constructor ignores the seen1 mask and forwards each value as it is, because every
 * parameter already has a null default.
 */
@Serializable
data class CloseButtonStyles(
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
