/*
 * A BaseElement wrapping a RichTextModel of LayoutNode2, serialized as "RichText" through
 * RichTextSerializer5; toString prints that name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("RichText")
@Serializable(with = RichTextSerializer5::class)
public data class RichText5(
    public override val node: RichTextModel<LayoutNode2>
) : BaseElement() {
    override fun toString(): String = "RichText(node=$node)"

    public companion object
}
