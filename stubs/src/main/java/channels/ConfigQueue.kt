// Stand-in (stubs/): written from the app's callers.
package channels

import settings.ConfigGeneration
import java.util.concurrent.ConcurrentLinkedQueue

/** Stand-in (stubs/): the engine's configuration generations sent and not yet answered, oldest first. */
class ConfigQueue {
    @JvmField
    val queue = ConcurrentLinkedQueue<ConfigGeneration>()
}
