/*
 * Layout node wrapping a RichTextModel of Action2, encoded by RichTextSerializer4 under the serial
 * name "RichText".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RichTextSerializer4::class)
@SerialName("RichText")
data class RichText4(override val node: RichTextModel<Action2>) : LayoutNode()
