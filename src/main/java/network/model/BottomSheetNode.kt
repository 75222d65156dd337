package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "BottomSheet" names this subtype in encoded form, and toString uses it too.
 */
@SerialName("BottomSheet")
@Serializable
data class BottomSheetNode(val node: BottomSheetModel<BaseSerialModel, LayoutNode2>) : OuterLayoutSchemaModel() {
    override fun toString(): String = "BottomSheet(node=$node)"

    companion object
}
