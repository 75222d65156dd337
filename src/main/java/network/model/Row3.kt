/*
 * Wraps a RowModel of CreativeNode children and WhenPredicate conditions as a CreativeNode, under
 * the serial name Row.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(value = "Row")
@Serializable
internal data class Row3(
    override val node: RowModel<CreativeNode, WhenPredicate>
) : CreativeNode() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: RowModel<CreativeNode, WhenPredicate>?) : this(node ?: throw MissingFieldException("node", "Row"))

    /**
     * Prints as Row rather than Row3, which matches the serial name.
     */
    override fun toString(): String = "Row(node=$node)"
}
