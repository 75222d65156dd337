/*
 * Node subtype wrapping a RichTextModel of Action2, serialized as "RichText", the same name its
 * toString prints.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("RichText")
data class RichText8(override val node: RichTextModel<Action2>) : NodeBase() {
    override fun toString(): String = "RichText(node=$node)"

    companion object
}
