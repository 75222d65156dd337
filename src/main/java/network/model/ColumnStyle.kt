/*
 * Groups six optional style categories for a column, each defaulting to null, and serializes them
 * through ColumnStyleSerializer rather than a derived serializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = ColumnStyleSerializer::class)
data class ColumnStyle(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)
