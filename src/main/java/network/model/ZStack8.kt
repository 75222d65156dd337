/*
 * Serializable ModelBase2 case named ZStack that wraps one ZStackModel; toString prints ZStack,
 * not ZStack8.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ZStack要素
 */
@SerialName("ZStack")
@Serializable
public data class ZStack8(
  public override val node: ZStackModel<ModelBase2, Action2>,
) : ModelBase2() {
  override fun toString(): String = "ZStack(node=$node)"
}
