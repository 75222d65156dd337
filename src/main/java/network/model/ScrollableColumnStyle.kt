package network.model

import kotlinx.serialization.Serializable

/**
 * Every style group defaults to null, so a missing JSON key decodes without error.
 */
@Serializable
public data class ScrollableColumnStyle(
  public val container: ContainerStylingProperties? = null,
  public val background: BackgroundStylingProperties? = null,
  public val border: BorderStylingProperties? = null,
  public val dimension: DimensionStylingProperties? = null,
  public val flexChild: FlexChildStylingProperties? = null,
  public val spacing: SpacingStylingProperties? = null,
)
