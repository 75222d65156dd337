package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper for a static link element node.
 */
@SerialName("StaticLink")
@Serializable(with = StaticLinkSerializer5::class)
public data class StaticLinkWrapper(
    override val node: StaticLinkNode<Element, LayoutNode2>
) : BaseElement() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen0: Int, node: StaticLinkNode<Element, LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "StaticLink"))

    override fun toString(): String = "StaticLink(node=$node)"
}
