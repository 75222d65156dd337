/*
 * Wraps the system wall-clock time in milliseconds as an instance method.
 */
package app.core

class TimeProvider {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
