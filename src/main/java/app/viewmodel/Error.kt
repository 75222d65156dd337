/*
 * Holds the throwable that handleError publishes as the failed view state.
 */
package app.viewmodel

data class Error(
    val throwable: Throwable
) : ViewState
