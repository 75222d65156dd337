/*
 * Checks the isReady method of the consent_sdk channel on a newly set-up MainActivity. Once ready,
 * it answers a map whose consents equal what getConsents returns. When the consent.settings
 * property names a missing file, it answers a list whose first element is the method name and
 * whose second starts with the session exception for that path.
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
class IsReadyHandlerTest {
    private val channel = "consent_sdk"

    private fun dart() = Dart(Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get().flutterEngine.dartExecutor)

    @Test
    fun isReadyAnswersTheConsentsOnceReady() {
        val dart = dart()
        val ready = (dart.call(channel, "isReady", null) as List<*>).single() as Map<*, *>
        assertEquals((dart.call(channel, "getConsents", null) as List<*>).single(), ready["consents"])
    }

    @Test
    fun settingsThatFailToLoadAnswerTheSessionError() {
        // The property is cleared in finally, so a failing assertion cannot leave later tests
        // loading settings from the missing file.
        System.setProperty("consent.settings", "/nonexistent/consent-settings.json")
        try {
            val reply = dart().call(channel, "isReady", null) as List<*>
            assertEquals("isReady", reply[0])
            assertEquals(true, (reply[1] as String).startsWith("resterrors.SessionException: /nonexistent/consent-settings.json"))
        } finally {
            System.clearProperty("consent.settings")
        }
    }
}
