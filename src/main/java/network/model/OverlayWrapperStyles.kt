/*
 * Pairs optional container and background styling, each null by default, encoded through
 * OverlayWrapperStylesSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = OverlayWrapperStylesSerializer::class)
public data class OverlayWrapperStyles(
    public val container: ContainerStylingProperties? = null,
    public val background: BackgroundStylingProperties? = null,
)
