/*
 * StaticImage6 is a LayoutNode encoded by StaticImageSerializer6 and named "StaticImage". Equality
 * and hashing depend only on node.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("StaticImage")
@Serializable(with = StaticImageSerializer6::class)
class StaticImage6(override val node: StaticImageModel<Action2>) : LayoutNode() {
    override fun equals(other: Any?): Boolean = this === other || other is StaticImage6 && node == other.node

    /**
     * Hashes node alone, consistent with equals.
     */
    override fun hashCode(): Int = node.hashCode()

    override fun toString(): String = "StaticImage(node=$node)"
}
