/*
 * Row is an Element that wraps a single RowModel node and is serialized under the name "Row"
 * through RowSerializer. Its equality, hashing and text form all depend on that node alone.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("Row")
@Serializable(with = RowSerializer::class)
public class Row(
    public override val node: RowModel<Element, LayoutNode>,
) : Element() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: RowModel<Element, LayoutNode>?) : this(node ?: throw MissingFieldException("node", "Row"))

    /**
     * Requires exactly the same runtime class, then compares node only.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as network.model.Row

        if (node != other.node) return false

        return true
    }

    public override fun hashCode(): Int = node.hashCode()

    public override fun toString(): String = "Row(node=$node)"
}
