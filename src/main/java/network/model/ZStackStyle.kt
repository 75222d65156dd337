package network.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an empty object decodes with all fields null.
 */
@Serializable
data class ZStackStyle(
  val container: ZStackContainerStyles? = null,
  val background: BackgroundStylingProperties? = null,
  val border: BorderStylingProperties? = null,
  val dimension: DimensionStylingProperties? = null,
  val flexChild: FlexChildStylingProperties? = null,
  val spacing: SpacingStylingProperties? = null,
)
