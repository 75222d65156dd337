/*
 * A ModelBase case serialized as "Row" that holds a RowModel typed over ModelBase and LayoutNode2.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Row")
public data class Row8(
    public override val node: RowModel<ModelBase, LayoutNode2>,
) : ModelBase() {
    override fun toString(): String = "Row(node=$node)"
}
