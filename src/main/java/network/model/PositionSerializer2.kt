/*
 * Wraps a position predicate as an Action2 subtype, overriding the base predicate.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Position")
data class Position(
    override val predicate: PositionPredicate,
) : Action2()
