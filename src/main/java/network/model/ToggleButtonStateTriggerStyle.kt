package network.model

import kotlinx.serialization.Serializable

/**
 * Every style group defaults to null, so any subset may appear; absent groups stay null.
 */
@Serializable
public data class ToggleButtonStateTriggerStyle(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
) {
    public companion object
}
