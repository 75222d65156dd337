package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subtype of LayoutNode, read and written under the discriminator "RichText".
 */
@Serializable
@SerialName("RichText")
data class RichText4(val node: RichTextModel<Action2>) : LayoutNode()
