package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This subtype is decoded under the name "ZStack". node has no default, so it is required.
 */
@SerialName("ZStack")
@Serializable
data class ZStack6(
    val node: ZStackModel<LayoutNode, Action2>
) : LayoutNode()
