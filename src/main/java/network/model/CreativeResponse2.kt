package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "CreativeResponse" is this ScrollableLayoutVariantChildren subtype's serial name, and toString
 * matches it.
 */
@Serializable
@SerialName("CreativeResponse") 
data class CreativeResponse2(
  val node: CreativeResponseModel<SealedNodeBase, Action2> 
) : ScrollableLayoutVariantChildren() {
  override fun toString(): String = "CreativeResponse(node=$node)"
}
