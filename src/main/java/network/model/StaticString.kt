/*
 * A WhenPredicate case that carries one StaticStringPredicate, encoded under the serial name
 * "StaticString".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("StaticString")
@Serializable(with = StaticStringSerializer::class)
data class StaticString(

    override val predicate: StaticStringPredicate

) : WhenPredicate() {
    companion object
}
