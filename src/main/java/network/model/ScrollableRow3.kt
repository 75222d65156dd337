/*
 * Wraps a ScrollableRowModel as a CreativeNode subtype serialized under the name ScrollableRow.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ScrollableRow")
@Serializable
data class ScrollableRow3(override val node: ScrollableRowModel<CreativeNode, WhenPredicate>) : CreativeNode()
