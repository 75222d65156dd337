package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type tag is "ScrollableColumn", not the class name.
 */
@SerialName("ScrollableColumn")
@Serializable
data class ScrollableColumn3 internal constructor(
    override val node: ScrollableColumnModel<CreativeNode, WhenPredicate>
) : CreativeNode() {
    override fun toString(): String = "ScrollableColumn(node=$node)"
}
