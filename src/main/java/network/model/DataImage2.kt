package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "DataImage", not DataImage2, is what the input must carry.
 */
@SerialName(value = "DataImage")
@Serializable
public data class DataImage2(
  public val `node`: DataImageModel
): LayoutNode() {
  override fun toString(): String = "DataImage(node=$node)"

  public companion object
}
