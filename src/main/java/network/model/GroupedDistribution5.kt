/*
 * Serializable CreativeNode case named GroupedDistribution that holds one node; toString reports
 * that serial name, not GroupedDistribution5.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("GroupedDistribution")
@Serializable
public data class GroupedDistribution5(
  public override val node: GroupedDistributionModel<StyleNode>,
) : CreativeNode() {
  override fun toString(): String = "GroupedDistribution(node=$node)"
}
