/*
 * Wraps a RowModel<LayoutNode, Action2> as a LayoutNode named "Row". The extra constructor ignores
 * the seen mask and throws MissingFieldException when node is null.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.MissingFieldException

@Serializable(with = RowNodeSerializer::class)
@SerialName("Row")
public data class RowNode(override val node: RowModel<LayoutNode, Action2>) : LayoutNode() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: RowModel<LayoutNode, Action2>?) : this(node ?: throw MissingFieldException("node", RowNodeSerializer.descriptor.serialName))
}
