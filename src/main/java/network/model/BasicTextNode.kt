/*
 * Wraps a BasicTextModel of LayoutNode as a NetworkNodeWrapper node tagged "BasicText".
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * BasicTextSerializer3 does the encoding, and the internal constructor turns a null node into
 * MissingFieldException naming "node".
 */
@Serializable(with = BasicTextSerializer3::class)
@SerialName("BasicText")
data class BasicTextNode(
    override val node: BasicTextModel<LayoutNode>
): NetworkNodeWrapper() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: BasicTextModel<LayoutNode>?) : this(node ?: throw MissingFieldException("node", "BasicText"))
}
