/*
 * A LayoutNode named When on the wire, wrapping a WhenModel over LayoutNode and Action2 and
 * encoded by WhenSerializer7.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = WhenSerializer7::class)
@SerialName("When")
data class When4(override val node: WhenModel<LayoutNode, Action2>) : LayoutNode()
