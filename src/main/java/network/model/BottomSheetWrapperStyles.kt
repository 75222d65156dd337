/*
 * Optional container and background styling for a bottom sheet wrapper, encoded by a dedicated
 * serializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = BottomSheetWrapperStylesSerializer::class)
data class BottomSheetWrapperStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
)
