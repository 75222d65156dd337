/*
 * Breakpoint2 is an Action2 serialized as "Breakpoint". Two instances are equal exactly when their
 * predicates are equal.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("Breakpoint")
@Serializable
class Breakpoint2(override val predicate: BreakpointPredicate) : Action2() {
    override fun equals(other: Any?): Boolean =
            this === other || other is Breakpoint2 && predicate == other.predicate

    /**
     * Matches equals by hashing only the predicate.
     */
    override fun hashCode(): Int = predicate.hashCode()

    override fun toString(): String = "Breakpoint(predicate=$predicate)"
}
