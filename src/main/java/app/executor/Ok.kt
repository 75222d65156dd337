/*
 * Carries a successful result, which may be null, as a ResultState.
 */
package app.executor

public data class Ok(public val result: Any?) : ResultState()
