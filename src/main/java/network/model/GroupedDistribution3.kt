/*
 * Serializable ModelBase subtype named "GroupedDistribution" that wraps a GroupedDistributionModel
 * of LayoutNode2. The secondary constructor ignores seen1 and throws MissingFieldException when
 * node is null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("GroupedDistribution")
internal data class GroupedDistribution3(
    override val node: GroupedDistributionModel<LayoutNode2>,
): ModelBase() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: GroupedDistributionModel<LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "GroupedDistribution"))

    override fun toString(): String = "GroupedDistribution(node=$node)"
}
