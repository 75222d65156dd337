package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is "RichText", which is also the name a RichTextModel node is written under.
 */
@SerialName("RichText")
@Serializable
data class RichText(val node: RichTextModel<LayoutNode2>) : BottomSheetNodeWriter()
