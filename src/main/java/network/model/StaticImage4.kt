/*
 * A BottomSheetNodeWriter element holding a StaticImageModel of LayoutNode2, serialized as
 * "StaticImage" by StaticImageSerializer4; toString uses that name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("StaticImage")
@Serializable(with = StaticImageSerializer4::class)
public data class StaticImage4(
    public override val node: StaticImageModel<LayoutNode2>
) : BottomSheetNodeWriter() {
    override fun toString(): String = "StaticImage(node=$node)"

    public companion object
}
