/*
 * Holds up to six optional styling groups for a bottom sheet, each null when absent, and is
 * encoded and decoded through BottomSheetStylesSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = BottomSheetStylesSerializer::class)
data class BottomSheetStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)
