/*
 * Wraps a RowModel<BaseElement, LayoutNode2> as a BaseElement, serialized under the name "Row".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Row")
public data class Row6(override val node: RowModel<BaseElement, LayoutNode2>) : BaseElement()
