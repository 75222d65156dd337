/*
 * Groups the optional styling properties applied to an overlay, each defaulting to null, with
 * encoding and decoding handled by OverlayStylesSerializer rather than a generated serializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = OverlayStylesSerializer::class)
data class OverlayStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)
