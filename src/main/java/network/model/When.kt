/*
 * Wraps a WhenModel as a ModelBase serialized under "When".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("When") @Serializable data class When(
  override val node: WhenModel<ModelBase, LayoutNode2>,
) : ModelBase()
