/*
 * Wraps one required ProgressIndicatorModel over LayoutNode2 as an element encoded by
 * ProgressIndicatorSerializer2 under the name "ProgressIndicator".
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ProgressIndicator")
@Serializable(with = ProgressIndicatorSerializer2::class)
public data class ProgressIndicator3(
    override val node: ProgressIndicatorModel<LayoutNode2>
) : BaseElement() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: ProgressIndicatorModel<LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "ProgressIndicator"))

    /**
     * Uses the serial name rather than the class name, so printed values read
     * ProgressIndicator(node=...).
     */
    override fun toString(): String = "ProgressIndicator(node=$node)"
}
