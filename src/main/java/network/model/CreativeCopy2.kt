/*
 * Action2 subtype serialized as CreativeCopy that carries one ButtonSpec predicate; toString
 * prints the serial name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CreativeCopy")
data class CreativeCopy2(
    override val predicate: ButtonSpec,
) : Action2() {
    override fun toString(): String = "CreativeCopy(predicate=$predicate)"
}
