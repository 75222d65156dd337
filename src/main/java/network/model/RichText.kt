/*
 * RichText node with serial name "RichText", serialized by RichTextSerializer and carrying a
 * RichTextModel over LayoutNode2. The secondary constructor discards the mask and throws
 * MissingFieldException when node is null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("RichText")
@Serializable(with = RichTextSerializer::class)
data class RichText(override val node: RichTextModel<LayoutNode2>) : BottomSheetNodeWriter() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: RichTextModel<LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "RichText"))
}
