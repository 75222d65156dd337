package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded under "Breakpoint". predicate has no default and must be present.
 */
@SerialName("Breakpoint")
@Serializable
public data class Breakpoint(
    val predicate: BreakpointPredicate
) : WhenPredicate()
