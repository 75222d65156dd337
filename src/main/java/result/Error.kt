/*
 * Outcome case that holds the Throwable a failed operation produced.
 */
package result

data class Error(val exception: Throwable) : Outcome
