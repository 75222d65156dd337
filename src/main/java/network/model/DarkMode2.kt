/*
 * An Action2 case serialized as "DarkMode" that carries one DarkModePredicate.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("DarkMode")
public data class DarkMode2(
    public override val predicate: DarkModePredicate,
) : Action2() {
    override fun toString(): String = "DarkMode(predicate=$predicate)"
}
