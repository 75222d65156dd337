package network.model

import kotlinx.serialization.Serializable

/**
 * Indicator Styles
 *
 * A class representing the styles of an indicator.
 */
@Serializable(with = IndicatorStylesSerializer::class)
data class IndicatorStyles(
    /**
     * Represents the container styling properties for indicator components.
     */
    val container: ContainerStylingProperties? = null,
    /**
     * Represents the background styling properties for indicator components.
     */
    val background: BackgroundStylingProperties? = null,
    /**
     * Represents the border styling properties for indicator components.
     */
    val border: BorderStylingProperties? = null,
    /**
     * Represents the dimension styling properties for indicator components.
     */
    val dimension: DimensionStylingProperties? = null,
    /**
     * Represents the flexChild styling properties for indicator components.
     */
    val flexChild: FlexChildStylingProperties? = null,
    /**
     * Represents the spacing styling properties for indicator components.
     */
    val spacing: SpacingStylingProperties? = null,
    /**
     * Represents the text styling properties for indicator components.
     */
    val text: TextStylingProperties? = null
)
