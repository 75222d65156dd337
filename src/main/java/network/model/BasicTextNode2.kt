package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded under the polymorphic name "BasicText", wrapping a BasicTextModel.
 */
@Serializable
@SerialName("BasicText")
data class BasicTextNode2(val node: BasicTextModel<LayoutNode2>) : BaseElement()
