package network.model

import kotlinx.serialization.Serializable

/**
 * A predicate to define the properties of a breakpoint.
 *
 * @param condition The comparison operator to apply on the breakpoint.
 * @param value The value the condition compares against.
 */
@Serializable
public data class BreakpointPredicate(
    public val condition: Comparison,
    public val `value`: String,
) {
    /**
     * The empty companion allows extensions on BreakpointPredicate.Companion.
     */
    public companion object
}
