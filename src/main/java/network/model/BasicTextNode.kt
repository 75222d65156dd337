package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "BasicText", which polymorphic input uses to pick this class.
 */
@Serializable
@SerialName("BasicText")
data class BasicTextNode(
    override val node: BasicTextModel<LayoutNode2>
): NetworkNodeWrapper()
