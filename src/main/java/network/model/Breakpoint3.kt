/*
 * Declares a LayoutNode2 subclass wrapping one predicate, serialized as "Breakpoint" through
 * BreakpointSerializer3.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("Breakpoint")
@Serializable(with = BreakpointSerializer3::class)
data class Breakpoint3(
    override val predicate: BreakpointPredicate
) : LayoutNode2() {
    override fun toString(): String = "Breakpoint(predicate=$predicate)"
}
