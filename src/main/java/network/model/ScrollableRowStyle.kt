package network.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input may carry any subset of them, including none.
 */
@Serializable
public data class ScrollableRowStyle(
  val container: ContainerStylingProperties? = null,
  val background: BackgroundStylingProperties? = null,
  val border: BorderStylingProperties? = null,
  val dimension: DimensionStylingProperties? = null,
  val flexChild: FlexChildStylingProperties? = null,
  val spacing: SpacingStylingProperties? = null,
)
