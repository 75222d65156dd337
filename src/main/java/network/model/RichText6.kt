/*
 * Wraps a RichTextModel over LayoutNode2 as an OuterLayoutChildren, serialized under "RichText".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("RichText")
public data class RichText6(override val node: RichTextModel<LayoutNode2>) : OuterLayoutChildren()
