/*
 * SealedNodeBase subtype named "ZStack" that wraps a ZStackModel typed by SealedNodeBase and
 * Action2. A null node passed to the secondary constructor raises MissingFieldException rather
 * than creating an empty instance.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ZStack")
internal data class ZStack3(
    override val node: ZStackModel<SealedNodeBase, Action2>,
): SealedNodeBase() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: ZStackModel<SealedNodeBase, Action2>?) : this(node ?: throw MissingFieldException("node", "ZStack"))

    override fun toString(): String = "ZStack(node=$node)"
}
