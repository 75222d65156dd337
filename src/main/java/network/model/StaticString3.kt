/*
 * Wraps a StaticStringPredicate as an Action2 under the serial name StaticString, printing as
 * StaticString(predicate=...).
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("StaticString")
@Serializable
data class StaticString3(override val predicate: StaticStringPredicate) : Action2() {
    override fun toString(): String = "StaticString(predicate=$predicate)"

    companion object
}
