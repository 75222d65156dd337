package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * BasicText is this subtype's serial name. The node field is required.
 */
@SerialName(value = "BasicText")
@Serializable
data class BasicText(
    override val node: BasicTextModel<LayoutNode2>
) : ModelBase() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: BasicTextModel<LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "BasicText"))
}
