package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded under this serial name, so renaming the class leaves the wire format unchanged.
 */
@SerialName("GroupedDistribution")
@Serializable
data class GroupedDistribution4(val node: GroupedDistributionModel<LayoutNode2>) : OuterLayoutSchemaModel() {

    // Reports the serial name, not the Kotlin class name
    override fun toString(): String = "GroupedDistribution(node=$node)"

    companion object
}
