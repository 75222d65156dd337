/*
 * Declares a predicate type that carries one required BreakpointPredicate and is encoded by
 * BreakpointSerializer.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, labels this type in encoded form.
 */
@SerialName("Breakpoint")
@Serializable(with = BreakpointSerializer::class)
public data class Breakpoint(
    override val predicate: BreakpointPredicate
) : WhenPredicate() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, predicate: BreakpointPredicate?) : this(predicate ?: throw MissingFieldException("predicate", "Breakpoint"))
}
