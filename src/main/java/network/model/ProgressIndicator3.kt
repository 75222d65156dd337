package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "ProgressIndicator" is the serial type name, not ProgressIndicator3.
 */
@SerialName("ProgressIndicator")
@Serializable
public data class ProgressIndicator3(
    val node: ProgressIndicatorModel<LayoutNode2>
) : BaseElement() {
    override fun toString(): String = "ProgressIndicator(node=$node)"
}
