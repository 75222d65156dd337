/*
 * Wraps an optional error message, printed as Error(message=...) by toString.
 */
package app.imaging

data class ErrorState(val message: String?) {
    override fun toString(): String = "Error(message=$message)"
}
