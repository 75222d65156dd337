/*
 * Holds the optional styling groups for a creative response: container, background, border,
 * dimension, flex child and spacing. Each one defaults to null, and
 * CreativeResponseStylesSerializer encodes and decodes the class.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = CreativeResponseStylesSerializer::class)
data class CreativeResponseStyles(

    val container: ContainerStylingProperties? = null,

    val background: BackgroundStylingProperties? = null,

    val border: BorderStylingProperties? = null,

    val dimension: DimensionStylingProperties? = null,

    val flexChild: FlexChildStylingProperties? = null,

    val spacing: SpacingStylingProperties? = null

) {
    companion object
}
