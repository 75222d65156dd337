/*
 * Records an interaction's view id, action type and event creation time in nanoseconds.
 */
package app.interaction

import app.model2.ActionType

data class InternalInteractionContext(
    val viewId: String,
    val actionType: ActionType,
    val eventCreatedAtNanos: Long,
)
