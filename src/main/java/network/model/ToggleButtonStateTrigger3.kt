/*
 * ToggleButtonStateTrigger case of CreativeNode, encoded under that name by its
 * @Serializable-derived serializer; toString also prints that name rather than the class name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ToggleButtonStateTrigger")
public data class ToggleButtonStateTrigger3(
  public override val node: ToggleButtonStateTriggerModel<CreativeNode, WhenPredicate>
): CreativeNode() {
  override fun toString(): String = "ToggleButtonStateTrigger(node=$node)"

  public companion object
}
