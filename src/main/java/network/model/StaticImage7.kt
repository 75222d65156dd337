/*
 * ModelBase2 subtype serialized as StaticImage that wraps a StaticImageModel over Action2;
 * toString prints the serial name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("StaticImage")
data class StaticImage7(override val node: StaticImageModel<Action2>) : ModelBase2() {
    override fun toString(): String = "StaticImage(node=$node)"
}
