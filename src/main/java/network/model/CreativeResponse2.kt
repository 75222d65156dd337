/*
 * Wraps a CreativeResponseModel node as a ScrollableLayoutVariantChildren, serialized as
 * "CreativeResponse" through CreativeResponseSerializer2.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CreativeResponseSerializer2::class)
@SerialName("CreativeResponse") 
data class CreativeResponse2(
  override val node: CreativeResponseModel<SealedNodeBase, Action2> 
) : ScrollableLayoutVariantChildren() {
  override fun toString(): String = "CreativeResponse(node=$node)"
}
