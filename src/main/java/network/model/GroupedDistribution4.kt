package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded under this serial name, so renaming the class leaves the wire format unchanged.
 */
@SerialName("GroupedDistribution")
@Serializable(with = GroupedDistributionSerializer4::class)
data class GroupedDistribution4(override val node: GroupedDistributionModel<LayoutNode2>) : OuterLayoutSchemaModel() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: GroupedDistributionModel<LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "GroupedDistribution"))

    // Reports the serial name, not the Kotlin class name
    override fun toString(): String = "GroupedDistribution(node=$node)"

    companion object
}
