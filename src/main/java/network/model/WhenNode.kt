/*
 * Wraps a WhenModel as an OuterLayoutSchemaModel node, written and read by WhenSerializer5 under
 * the name When.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("When")
@Serializable(with = WhenSerializer5::class)
data class WhenNode(override val node: WhenModel<BaseSerialModel, LayoutNode2>) : OuterLayoutSchemaModel() {
    override fun toString(): String = "When(node=$node)"

    companion object
}
