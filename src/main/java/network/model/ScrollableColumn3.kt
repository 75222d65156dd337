/*
 * Declares a scrollable-column creative node whose serial name and toString both use
 * ScrollableColumn rather than the class name. The serializer's constructor ignores the mask and
 * throws MissingFieldException if node is absent.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ScrollableColumn")
@Serializable
data class ScrollableColumn3 internal constructor(
    override val node: ScrollableColumnModel<CreativeNode, WhenPredicate>
) : CreativeNode() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: ScrollableColumnModel<CreativeNode, WhenPredicate>?) : this(node ?: throw MissingFieldException("node", "ScrollableColumn"))

    override fun toString(): String = "ScrollableColumn(node=$node)"
}
