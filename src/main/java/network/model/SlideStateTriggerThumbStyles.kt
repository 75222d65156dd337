/*
 * Holds six nullable styling groups, each defaulting to null, so generated serialization treats
 * every one as optional and input may omit any of them.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class SlideStateTriggerThumbStyles(
    val text: TextStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)
