package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "StaticIcon", which polymorphic input uses to pick this class.
 */
@Serializable
@SerialName("StaticIcon")
internal data class StaticIconNode(
    override val node: StaticIconModel
): BaseElement()
