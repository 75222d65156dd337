/*
 * An Action2 subtype that carries a custom-state predicate. It is serialized and printed as
 * "CustomState".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CustomState")
data class CustomState2(
    override val predicate: CustomStatePredicate
) : Action2() {
    override fun toString(): String = "CustomState(predicate=$predicate)"
}
