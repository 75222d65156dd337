/*
 * Holds a grouped distribution's own styles as six optional property groups, each null when
 * absent. They are encoded by GroupedDistributionStylesSerializer under a serial name that differs
 * from the class name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.raltetia.network.model.GroupedDistributionStyles")
@Serializable(with = GroupedDistributionStylesSerializer::class)
data class GroupedDistributionOwn(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)
