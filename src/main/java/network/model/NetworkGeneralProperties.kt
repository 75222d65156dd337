/*
 * Groups four nullable styling property sets (dimension, spacing, flex child, background) in one
 * value.
 */
package network.model

internal data class NetworkGeneralProperties(
    val dimension: DimensionStylingProperties?,
    val spacing: SpacingStylingProperties?,
    val flexChild: FlexChildStylingProperties?,
    val background: BackgroundStylingProperties?,
)
