/*
 * Wraps a CloseButtonModel as a LayoutNode, serialized as "CloseButton" by CloseButtonSerializer7.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CloseButtonSerializer7::class)
@SerialName("CloseButton")
data class CloseButton2(
    override val node: CloseButtonModel<SealedNodeBase, Action2>
): LayoutNode()
