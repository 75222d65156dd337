/*
 * Declares a BaseSerialModel subclass wrapping a StaticImageModel node, serialized as
 * "StaticImage" through StaticImageSerializer9.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("StaticImage")
@Serializable(with = StaticImageSerializer9::class)
data class StaticImage8(
    override val node: StaticImageModel<LayoutNode2>
) : BaseSerialModel() {
    override fun toString(): String = "StaticImage(node=$node)"
}
