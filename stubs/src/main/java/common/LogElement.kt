// Stand-in (stubs/): written from the app's callers.
package common

/** Stand-in (stubs/): one element of the monitoring log, as JSON text. */
interface LogElement {
    fun toJson(): String
}
