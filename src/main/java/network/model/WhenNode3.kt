/*
 * Wraps a WhenModel as a BaseElement, encoded by WhenSerializer8 under the serial name "When" and
 * printed as When(node=…).
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = WhenSerializer8::class)
@SerialName("When")
data class WhenNode3(
    override val node: WhenModel<BaseElement, LayoutNode2>,
) : BaseElement() {
    companion object {}

    override fun toString(): String = "When(node=$node)"
}
