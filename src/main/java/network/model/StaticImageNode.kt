/*
 * Wraps a StaticImageModel as a BaseElement node, written and read by StaticImageSerializer7 under
 * the name StaticImage.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("StaticImage")
@Serializable(with = StaticImageSerializer7::class)
data class StaticImageNode(override val node: StaticImageModel<LayoutNode2>) : BaseElement() {
    override fun toString(): String = "StaticImage(node=$node)"

    companion object
}
