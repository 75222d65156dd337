/*
 * A NodeBase subtype, serialized under the name "ScrollableRow", that wraps a
 * ScrollableRowModel<NodeBase, Action2>.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ScrollableRow")
@Serializable
internal data class ScrollableRow(
    override val node: ScrollableRowModel<NodeBase, Action2>,
) : NodeBase()
