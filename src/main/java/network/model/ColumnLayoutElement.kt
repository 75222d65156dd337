/*
 * A BaseElement named Column in serialized form, holding a ColumnModel node and encoded by
 * ColumnSerializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ColumnSerializer::class)
@SerialName("Column")
data class ColumnLayoutElement(
    override val node: ColumnModel<BaseElement, LayoutNode2>
    ) : BaseElement() {
    override fun toString(): String = "Column(node=$node)"
}
