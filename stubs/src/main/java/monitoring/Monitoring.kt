// Stand-in (stubs/): the monitoring SDK's parts that the web-view runnable group calls.
package monitoring

import java.io.File

/** The SDK's entry point: [a] is the instance itself, [b] the registry of its cores by name. */
object Monitoring {
    val a: Monitoring get() = this
    @JvmField val b = CoreRegistry()
}

class CoreRegistry {
    @JvmField val b = LinkedHashMap<String, Any?>()
}

interface SdkCore

/** A core that can be stopped ([G]). */
abstract class MonitoringCore : SdkCore {
    abstract fun G()
}

/** The task that asks for the SDK's shut-down. */
interface ShutdownRequest

/** How an event is sent. */
enum class SendPolicy { a }

/** An event waiting to be sent: its name [a] and data [b]. */
class PendingEvent(@JvmField val a: Any, @JvmField val b: Any?)

/** A folder of stored event files: [f] lists them, [g] reads one. */
class EventDirectory(private val dir: File) {
    fun f(): List<File> = dir.listFiles()?.sortedBy { it.name } ?: emptyList()

    fun g(file: File): ByteArray = file.readBytes()
}

/** Sends web-view events ([a]); [l] holds those waiting, [b] and [c] the stored ones. */
abstract class WebTrackerReporter(@JvmField val b: EventDirectory, @JvmField val c: EventDirectory) {
    @JvmField val l = ArrayList<PendingEvent>()

    abstract fun a(event: Any, data: Any?, policy: SendPolicy)
}
