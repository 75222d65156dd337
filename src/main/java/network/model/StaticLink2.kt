/*
 * Serializable BottomSheetNodeWriter subtype named "StaticLink" that holds a StaticLinkNode typed
 * by BaseSerialModel and LayoutNode2.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("StaticLink")
internal data class StaticLink2(
    override val node: StaticLinkNode<BaseSerialModel, LayoutNode2>,
): BottomSheetNodeWriter() {
    override fun toString(): String = "StaticLink(node=$node)"
}
