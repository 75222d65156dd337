// Stand-in (stubs/): written from the app's callers.
package reports

/** Stand-in (stubs/): told of the engine's reply to a configuration sent. */
interface ReportSink {
    fun removeConfigGeneration(reply: Any?)
}
