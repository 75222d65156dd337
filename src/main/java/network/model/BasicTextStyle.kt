/*
 * Holds a text node's style as five optional property groups, each null when not given.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded by BasicTextStyleSerializer under the package-qualified serial name shown.
 */
@SerialName("com.raltetia.network.model.BasicTextStyle")
@Serializable(with = BasicTextStyleSerializer::class)
data class BasicTextStyle(
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val text: TextStylingProperties? = null
)
