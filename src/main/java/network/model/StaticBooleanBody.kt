/*
 * An Action variant tagged "StaticBoolean" that carries a fixed StaticBooleanPredicate.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("StaticBoolean")
data class StaticBooleanBody(
    val predicate: StaticBooleanPredicate
) : Action()
