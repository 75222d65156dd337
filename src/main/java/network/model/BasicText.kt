package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * BasicText is this subtype's serial name. The node field is required.
 */
@SerialName(value = "BasicText")
@Serializable
data class BasicText(
    val node: BasicTextModel<LayoutNode2>
) : ModelBase()
