/*
 * Serializable ModelBase2 subtype named "ScrollableColumn" that holds a ScrollableColumnModel
 * typed by ModelBase2 and Action2. Its toString uses the serial name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ScrollableColumn")
internal data class ScrollableColumn4(
    override val node: ScrollableColumnModel<ModelBase2, Action2>,
): ModelBase2() {
    override fun toString(): String = "ScrollableColumn(node=$node)"
}
