/*
 * Element subtype holding a BasicTextModel<LayoutNode2>, serialized by its default @Serializable
 * serializer as BasicText.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("BasicText")
internal data class BasicTextElement(
    override val node: BasicTextModel<LayoutNode2>
) : Element()
