/*
 * Wraps a close-button model node as a BaseElement, serialized under the name CloseButton by a
 * custom serializer; the serializer-facing constructor throws MissingFieldException when node is
 * null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CloseButton")
@Serializable(with = CloseButtonSerializer5::class)
public data class CloseButton8(
    override val node: CloseButtonModel<BaseElement, LayoutNode2>
) : BaseElement() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: CloseButtonModel<BaseElement, LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "CloseButton"))

    public companion object
}
