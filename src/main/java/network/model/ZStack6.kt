/*
 * Defines the ZStack layout node, encoded by ZStackSerializer7. The serializer's constructor
 * ignores the seen mask and throws MissingFieldException("node", "ZStack") when the decoded node
 * is null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ZStack")
@Serializable(with = ZStackSerializer7::class)
data class ZStack6(
    override val node: ZStackModel<LayoutNode, Action2>
) : LayoutNode() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: ZStackModel<LayoutNode, Action2>?) : this(node ?: throw MissingFieldException("node", "ZStack"))
}
