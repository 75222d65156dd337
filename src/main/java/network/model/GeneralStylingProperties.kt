package network.model

/**
 * The styling every node takes, gathered from one state of its style block: dimension, spacing,
 * flex child and background.
 */
data class GeneralStylingProperties(
    val dimension: DimensionStylingProperties?,
    val spacing: SpacingStylingProperties?,
    val flexChild: FlexChildStylingProperties?,
    val background: BackgroundStylingProperties?,
)
