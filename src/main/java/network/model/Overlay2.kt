/*
 * A CreativeNode variant tagged "Overlay" that holds an OverlayModel over CreativeNode and
 * StyleNode.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Overlay")
data class Overlay2(
    override val node: OverlayModel<CreativeNode, StyleNode>,
) : CreativeNode()
