package rokt.model.style

/**
 * The mapped general styles of one state: size, spacing, place among siblings, background.
 */
data class ContainerStyle(
    val dimension: DimensionPropertiesModel,
    val spacing: SpacingPropertiesModel?,
    val flexChild: ContainerChildPropertiesModel?,
    val background: BackgroundModel?,
)
