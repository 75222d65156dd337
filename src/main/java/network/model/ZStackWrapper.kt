package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper for a ZStack node.
 */
@SerialName("ZStack")
@Serializable
public data class ZStackWrapper(
    val node: ZStackModel<BaseSerialModel, LayoutNode2>
) : OuterLayoutSchemaModel() {
    /**
     * The label matches the serial name ZStack, not the class name.
     */
    override fun toString(): String = "ZStack(node=$node)"
}
