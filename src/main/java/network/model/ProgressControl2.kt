/*
 * Wraps one ProgressControlModel node as a serial model named "ProgressControl"; the
 * serializer-side constructor ignores its seen mask and throws MissingFieldException when node is
 * null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ProgressControlSerializer2::class)
@SerialName("ProgressControl")
public data class ProgressControl2(override val node: ProgressControlModel<Element, LayoutNode2>) : BaseSerialModel() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: ProgressControlModel<Element, LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "ProgressControl"))
}
