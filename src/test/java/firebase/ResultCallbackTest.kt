package firebase

import android.content.Intent
import com.sun.net.httpserver.HttpServer
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ResultCallbackTest {
    private val analytics = "plugins.flutter.io/firebase_analytics"
    private val crashlytics = "plugins.flutter.io/firebase_crashlytics"
    private val remoteConfig = "plugins.flutter.io/firebase_remote_config"

    private fun start() = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

    /** The remote-config server's stand-in on loopback: answers each fetch with the next status and body. */
    private fun <T> serving(vararg answers: Pair<Int, String>, block: () -> T): T {
        // Port 0 lets the system choose a free port, read back from server.address when the URL is
        // built; a backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val queue = ArrayDeque(answers.toList())
        server.createContext("/") { exchange ->
            val (status, body) = queue.removeFirst()
            exchange.sendResponseHeaders(status, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        System.setProperty("remoteconfig.base.url", "http://127.0.0.1:${server.address.port}/config")
        try {
            return block()
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun callsFromDartEndInTheirReplies() {
        val activity = start()
        val dart = Dart(activity.flutterEngine.dartExecutor)
        // The file under .crashlytics/reports is what checkForUnsentReports is expected to find,
        // until deleteUnsentReports removes it.
        File(activity.filesDir, ".crashlytics/reports").apply { mkdirs() }.resolve("r1").writeText("crash")

        val id = dart.call(analytics, "Analytics#getAppInstanceId") as List<*>
        // The second call must return the same id, so the instance id is kept across calls.
        assertEquals(listOf(id[0]), dart.call(analytics, "Analytics#getAppInstanceId"))
        assertEquals(listOf(null), dart.call(analytics, "Analytics#logEvent", mapOf("eventName" to "purchase", "parameters" to mapOf("value" to 9.5))))
        assertEquals(listOf(true), dart.call(crashlytics, "Crashlytics#checkForUnsentReports"))
        assertEquals(listOf(null), dart.call(crashlytics, "Crashlytics#deleteUnsentReports"))
        assertEquals(listOf(false), dart.call(crashlytics, "Crashlytics#checkForUnsentReports"))
        serving(200 to """{"banner":"on"}""") {
            // An interval of 0 keeps the fetch from being throttled.
            dart.call(remoteConfig, "RemoteConfig#setConfigSettings", mapOf("minimumFetchInterval" to 0))
            assertEquals(listOf(true), dart.call(remoteConfig, "RemoteConfig#fetchAndActivate"))
        }
        // getAll runs after the server has stopped and is still expected to return the activated
        // values.
        assertEquals(listOf(mapOf("banner" to "on")), dart.call(remoteConfig, "RemoteConfig#getAll"))
    }

    @Test
    fun failuresAreCodedErrors() {
        val dart = Dart(start().flutterEngine.dartExecutor)

        // One answer per fetch that goes out: 403, then 500, then 200 with an empty object.
        serving(403 to "", 500 to "", 200 to "{}") {
            dart.call(remoteConfig, "RemoteConfig#setConfigSettings", mapOf("minimumFetchInterval" to 0))
            val forbidden = "Fetch failed: the server returned 403"
            assertEquals(
                listOf("firebase_remote_config", forbidden, mapOf("code" to "forbidden", "message" to forbidden)),
                dart.call(remoteConfig, "RemoteConfig#fetchAndActivate"),
            )
            val failed = "Fetch failed: the server returned 500"
            assertEquals(
                listOf("firebase_remote_config", failed, mapOf("code" to "remote-config-server-error", "message" to failed)),
                dart.call(remoteConfig, "RemoteConfig#fetchAndActivate"),
            )
            // With the longer interval, the next fetch takes the 200 answer, and the one after it
            // is expected to be refused as throttled.
            dart.call(remoteConfig, "RemoteConfig#setConfigSettings", mapOf("minimumFetchInterval" to 3600))
            dart.call(remoteConfig, "RemoteConfig#fetchAndActivate")
            assertEquals(
                listOf("firebase_remote_config", "Fetch was throttled.", mapOf("code" to "throttled", "message" to "frequency of requests exceeds throttled limits")),
                dart.call(remoteConfig, "RemoteConfig#fetchAndActivate"),
            )
        }
    }
}
