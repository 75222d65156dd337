/*
 * Wraps a CloseButtonModel node as a ModelBase serialized under "CloseButton"; toString prints
 * that name rather than the class name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(value = "CloseButton")
@Serializable
public data class CloseButton3(
  public override val `node`: CloseButtonModel<ModelBase, LayoutNode2>
): ModelBase() {
  override fun toString(): String = "CloseButton(node=$node)"

  public companion object
}
