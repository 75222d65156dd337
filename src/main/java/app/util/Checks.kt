/*
 * Builds the message for a value read before its setter was called.
 */
package app.util

object Checks {
    fun missingValueMessage(name: String, setter: String) = "$name is not set. Call $setter first"
}
