/*
 * Style bundle for a static image, serialized by StaticImageStylesSerializer. Each of its five
 * styling groups is optional and defaults to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = StaticImageStylesSerializer::class)
data class StaticImageStyles(
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)
