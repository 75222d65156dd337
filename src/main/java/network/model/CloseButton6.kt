/*
 * Wraps a close-button node model so that it serializes under the polymorphic name "CloseButton"
 * through CloseButtonSerializer8.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CloseButtonSerializer8::class)
@SerialName("CloseButton")
data class CloseButton6(
    override val node: CloseButtonModel<Element, LayoutNode2>
) : BottomSheetNodeWriter() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: CloseButtonModel<Element, LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "CloseButton"))

    /**
     * Prints the serial name instead of the Kotlin class name, so the output reads
     * CloseButton(node=...).
     */
    override fun toString(): String = "CloseButton(node=$node)"
}
