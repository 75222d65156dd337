/*
 * Places a creative-response model under the CreativeNode hierarchy and serializes it under the
 * name "CreativeResponse".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CreativeResponse")
data class CreativeResponse3(
    override val node: CreativeResponseModel<CreativeNode, WhenPredicate>
) : CreativeNode() {
    override fun toString(): String = "CreativeResponse(node=$node)"
}
