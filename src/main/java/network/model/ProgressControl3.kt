/*
 * Holds one required ProgressControlModel of Element and LayoutNode2 as a BottomSheetNodeWriter,
 * encoded under the serial name "ProgressControl" through ProgressControlSerializer4.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ProgressControlSerializer4::class)
@SerialName("ProgressControl")
data class ProgressControl3(override val node: ProgressControlModel<Element, LayoutNode2>) : BottomSheetNodeWriter() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: ProgressControlModel<Element, LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "ProgressControl"))

    /**
     * Uses the serial name instead of ProgressControl3 in its text.
     */
    override fun toString(): String = "ProgressControl(node=$node)"
}
