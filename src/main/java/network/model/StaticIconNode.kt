package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "StaticIcon", which polymorphic input uses to pick this class.
 */
@Serializable
@SerialName("StaticIcon")
data class StaticIconNode(
    override val node: StaticIconModel<LayoutNode2>
): BaseElement()
