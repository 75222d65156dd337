/*
 * Wraps one ColumnModel as the "Column" case of BottomSheetNodeWriter and serializes it through
 * ColumnSerializer8.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ColumnSerializer8::class)
@SerialName("Column")
public data class Column7(
    public override val node: ColumnModel<BaseSerialModel, LayoutNode2>,
) : BottomSheetNodeWriter() {
    override fun toString(): String = "Column(node=$node)"
}
