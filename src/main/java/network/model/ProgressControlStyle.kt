/*
 * Groups optional styling property sets for a progress control, each defaulting to null, and
 * serializes them through ProgressControlStyleSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = ProgressControlStyleSerializer::class)
public data class ProgressControlStyle(
    public val container: ContainerStylingProperties? = null,
    public val background: BackgroundStylingProperties? = null,
    public val border: BorderStylingProperties? = null,
    public val dimension: DimensionStylingProperties? = null,
    public val flexChild: FlexChildStylingProperties? = null,
    public val spacing: SpacingStylingProperties? = null,
)
