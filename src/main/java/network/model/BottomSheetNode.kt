/*
 * Wraps a BottomSheetModel as the node of an OuterLayoutSchemaModel, written and read by
 * BottomSheetSerializer2 under the name BottomSheet; a null node passed to the mask-taking
 * constructor throws MissingFieldException.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("BottomSheet")
@Serializable(with = BottomSheetSerializer2::class)
data class BottomSheetNode(override val node: BottomSheetModel<ModelBase, LayoutNode2>) : OuterLayoutSchemaModel() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: BottomSheetModel<ModelBase, LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "BottomSheet"))

    override fun toString(): String = "BottomSheet(node=$node)"

    companion object
}
