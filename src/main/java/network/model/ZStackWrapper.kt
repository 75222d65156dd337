package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper for a ZStack node.
 */
@SerialName("ZStack")
@Serializable(with = ZStackSerializer4::class)
public data class ZStackWrapper(
    override val node: ZStackModel<BaseSerialModel, LayoutNode>
) : OuterLayoutSchemaModel() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: ZStackModel<BaseSerialModel, LayoutNode>?) : this(node ?: throw MissingFieldException("node", "ZStack"))

    /**
     * The label matches the serial name ZStack, not the class name.
     */
    override fun toString(): String = "ZStack(node=$node)"
}
