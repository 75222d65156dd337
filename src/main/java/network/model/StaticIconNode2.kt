package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded under the polymorphic name "StaticIcon". The icon model is its only payload.
 */
@Serializable
@SerialName("StaticIcon")
data class StaticIconNode2(override val node: StaticIconModel<LayoutNode2>) : ModelBase() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(bitMask0: Int, node: StaticIconModel<LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "StaticIcon"))
}
