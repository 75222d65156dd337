package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("Row")
@Serializable
public class Row(
    public val node: RowModel<Element, LayoutNode2>,
) : Element() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means equality rests on node alone, which matches hashCode.
        if (other == null || this::class != other::class) return false

        other as network.model.Row

        if (node != other.node) return false

        return true
    }

    /**
     * This uses node only, consistent with equals.
     */
    public override fun hashCode(): Int = node.hashCode()

    public override fun toString(): String = "Row(node=$node)"
}
