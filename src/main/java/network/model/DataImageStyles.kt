/*
 * Bundles five optional styling sections for a data image; each defaults to null, so any may be
 * absent when decoding.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class DataImageStyles(
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)
