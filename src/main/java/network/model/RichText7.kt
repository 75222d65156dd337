/*
 * A ModelBase subtype that wraps a rich-text model, serialized and printed as "RichText".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("RichText")
data class RichText7(
    override val node: RichTextModel<LayoutNode2>
) : ModelBase() {
    override fun toString(): String = "RichText(node=$node)"
}
