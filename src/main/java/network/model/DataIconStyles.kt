/*
 * Groups six optional styling sections, each null by default, and routes encoding and decoding
 * through DataIconStylesSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = DataIconStylesSerializer::class)
public data class DataIconStyles(
    val text: TextStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
)
