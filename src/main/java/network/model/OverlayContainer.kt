/*
 * Holds optional styling groups for an overlay container; each defaults to null, so the generated
 * serializer accepts input that omits any of them.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class OverlayContainer(
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val text: TextStylingProperties? = null,
) {
    override fun toString(): String =
        "BasicTextStyle(dimension=$dimension, flexChild=$flexChild, spacing=$spacing, background=$background, text=$text)"
}
