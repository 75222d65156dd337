/*
 * Wraps a StaticIconModel of LayoutNode2 as a BaseElement tagged "StaticIcon".
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * StaticIconNodeSerializer does the encoding, and the internal constructor turns a null node into
 * MissingFieldException.
 */
@Serializable(with = StaticIconNodeSerializer::class)
@SerialName("StaticIcon")
data class StaticIconNode(
    override val node: StaticIconModel<LayoutNode2>
): BaseElement() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: StaticIconModel<LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "StaticIcon"))
}
