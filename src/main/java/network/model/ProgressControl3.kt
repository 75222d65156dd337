package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Written as "ProgressControl", the same serial name used by ProgressControlSerializer5.
 */
@Serializable
@SerialName("ProgressControl")
data class ProgressControl3(val node: ProgressControlModel<BottomSheetNodeWriter, StyleNode>) : BottomSheetNodeWriter() {
    /**
     * Prints "ProgressControl" in place of the class name ProgressControl3.
     */
    override fun toString(): String = "ProgressControl(node=$node)"
}
