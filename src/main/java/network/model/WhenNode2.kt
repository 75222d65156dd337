/*
 * Wraps a WhenModel of CreativeNode and WhenPredicate as a CreativeNode serialized under "When".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("When")
data class WhenNode2(override val node: WhenModel<CreativeNode, WhenPredicate>): CreativeNode()
