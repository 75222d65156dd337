/*
 * Holds one OneByOneDistributionModel<LayoutNode2> under the serial name "OneByOneDistribution",
 * and its toString prints that serial name rather than the class name.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName(value = "OneByOneDistribution")
public data class OneByOneDistribution3(
    override val node: OneByOneDistributionModel<LayoutNode2>
) : ModelBase() {

    override fun toString(): kotlin.String = buildString {
        append("OneByOneDistribution(")
        append("node=").append(node)
        append(')')
    }
}
