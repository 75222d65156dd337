package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "When", not When2, is what the input must carry.
 */
@SerialName(value = "When")
@Serializable
public data class When2(
  public val `node`: WhenModel
): Element() {
  override fun toString(): String = "When(node=$node)"

  public companion object
}
