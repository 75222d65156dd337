package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "CloseButton" is the serial name used for this subclass.
 */
@Serializable
@SerialName("CloseButton")
data class CloseButton6(
    val node: CloseButtonModel<BaseSerialModel, LayoutNode2>
) : BottomSheetNodeWriter() {
    /**
     * Prints the serial name, not the Kotlin class name.
     */
    override fun toString(): String = "CloseButton(node=$node)"
}
