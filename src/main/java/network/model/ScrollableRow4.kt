/*
 * Holds one ScrollableRowModel<ModelBase2, Action2> under the serial name "ScrollableRow", and its
 * toString uses that name rather than ScrollableRow4.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
@kotlinx.serialization.SerialName(value = "ScrollableRow")
public data class ScrollableRow4(
    override val node: ScrollableRowModel<ModelBase2, Action2>
) : ModelBase2() {

    override fun toString(): kotlin.String = buildString {
        append("ScrollableRow(")
        append("node=").append(node)
        append(')')
    }
}
