package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A [ScrollableColumn] layout node.
 */
@Serializable
@SerialName("ScrollableColumn")
data class ScrollableColumn(
    /**
     * The model of the [ScrollableColumn].
     */
    override val node: ScrollableColumnModel<NodeBase, Action2>,
) : NodeBase()
