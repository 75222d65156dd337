package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * A predicate to define the properties of a breakpoint.
 *
 * @param condition The comparison operator to apply on the breakpoint.
 * @param value The value the condition compares against.
 */
@Serializable(with = BreakpointPredicateSerializer::class)
public data class BreakpointPredicate(
    public val condition: Comparison,
    public val `value`: String,
) {
    /**
     * The empty companion allows extensions on BreakpointPredicate.Companion.
     */
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, condition: Comparison?, `value`: String?) : this(
        condition ?: throw MissingFieldException("condition", "com.raltetia.network.model.BreakpointPredicate"),
        `value` ?: throw MissingFieldException("value", "com.raltetia.network.model.BreakpointPredicate")
    )

    public companion object
}
