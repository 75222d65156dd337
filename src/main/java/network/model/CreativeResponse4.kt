/*
 * Wraps a CreativeResponseModel with LayoutNode children and Element predicates as a NodeBase
 * serialized as "CreativeResponse".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CreativeResponse")
@Serializable
internal data class CreativeResponse4(override val node: CreativeResponseModel<LayoutNode, Element>): NodeBase()
