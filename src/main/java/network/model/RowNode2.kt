/*
 * Wraps a RowModel<BaseSerialModel, LayoutNode2> as an OuterLayoutChildren, serialized under the
 * name "Row".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Row")
public data class RowNode2(override val node: RowModel<BaseSerialModel, LayoutNode2>) : OuterLayoutChildren()
