/*
 * Drives the consent_sdk method channel of a newly set-up MainActivity through Dart and checks
 * what clearUserSession answers. One test records an explicit accept-all, then clears the session.
 * It compares the reply with the consents read afterwards and expects emptied histories and a new
 * controller id. The other test points the consent.settings system property at a missing file, so
 * the reply carries the exception text instead.
 */
package app.banner

import android.content.Intent
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClearUserSessionHandlerTest {
    private val channel = "consent_sdk"

    /**
     * Each call builds and sets up a new activity, so every test talks to its own Flutter engine's
     * DartExecutor.
     */
    private fun dart() = Dart(Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get().flutterEngine.dartExecutor)

    @Test
    fun clearUserSessionAnswersTheReadyStatusWithTheDecisionsGone() {
        val dart = dart()
        dart.call(channel, "acceptAll", "EXPLICIT")
        val controllerId = dart.call(channel, "getControllerId")

        // waitMillis of 5000 gives the clear time to answer; a successful reply is a one-element
        // list wrapping the ready-status map.
        val ready = (dart.call(channel, "clearUserSession", waitMillis = 5000) as List<*>).single() as Map<*, *>
        val consents = (dart.call(channel, "getConsents") as List<*>).single() as List<*>
        assertEquals(mapOf("consents" to consents), ready)
        // Mapping every consent's history into a set collapses equal histories, so the set equals
        // a set holding only an empty list exactly when there are consents and each history is
        // empty.
        assertEquals(setOf(emptyList<Any?>()), consents.map { (it as Map<*, *>)["history"] }.toSet())
        assertEquals(false, controllerId == dart.call(channel, "getControllerId"))
    }

    @Test
    fun withoutALoadedSdkClearUserSessionAnswersItsError() {
        System.setProperty("consent.settings", "/nonexistent/consent-settings.json")
        try {
            // An error reply is a list whose first element is the method name and whose second
            // starts with the exception's text, path included.
            val reply = dart().call(channel, "clearUserSession") as List<*>
            assertEquals("clearUserSession", reply[0])
            assertEquals(true, (reply[1] as String).startsWith("java.io.FileNotFoundException: /nonexistent/consent-settings.json"))
        } finally {
            System.clearProperty("consent.settings")
        }
    }
}
