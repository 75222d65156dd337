/*
 * Drives the messaging plug-in through its Dart channel against a local MessagingServer, covering
 * initialise, login with a JWT and logout, and the error codes each can answer with. Every test
 * gets a fresh server, whose URL goes into messaging.base.url, and a fresh MainActivity engine.
 * Answers are lists: the result comes first on success, and the error code and message come first
 * on failure.
 */
package com.chyiiiiiiiiiiiiii.zendesk_messaging

import android.content.Intent
import android.util.Base64
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zendesk.android.server.MessagingServer

@RunWith(RobolectricTestRunner::class)
class ZendeskMessagingTest {
    private val channel = "zendesk_messaging"
    private val server = MessagingServer(0).also { System.setProperty("messaging.base.url", it.baseUrl()) }
    private val dart = Dart(Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get().flutterEngine.dartExecutor)

    @After
    fun stop() = server.stop()

    /**
     * Waits up to 10 seconds for each answer, as the plug-in talks to the server.
     */
    private fun call(method: String, arguments: Any? = null) = dart.call(channel, method, arguments, waitMillis = 10_000)

    /**
     * Builds an unsigned token from a fixed first segment, the claims as URL-safe Base64 without
     * padding or line breaks, and a literal sig segment.
     */
    private fun jwt(claims: String) = "e30." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"

    @Test
    fun initialiseLogInAndOut() {
        assertEquals(listOf(null), call("initialize", mapOf("channelKey" to "shop")))
        val token = jwt("""{"external_id":"customer-7"}""")
        // The user is the first element of the success answer.
        val user = (call("loginUser", mapOf("jwt" to token)) as List<*>)[0] as Map<*, *>
        assertEquals("customer-7", user["externalId"])
        // The kit's repository refuses the same JWT while its user is logged in, and takes it again after logging out.
        assertEquals(listOf("login_failed", "The user with the JWT is already logged in"), (call("loginUser", mapOf("jwt" to token)) as List<*>).take(2))
        assertEquals(listOf(null), call("logoutUser"))
        assertEquals(user, (call("loginUser", mapOf("jwt" to token)) as List<*>)[0])
    }

    @Test
    fun refusedCallsAnswerTheError() {
        assertEquals("not_initialized", (call("loginUser", mapOf("jwt" to "x")) as List<*>)[0])
        call("initialize", mapOf("channelKey" to "shop"))
        val refused = call("loginUser", mapOf("jwt" to jwt("""{"external_id":"customer-7","exp":1}"""))) as List<*>
        assertEquals("login_failed", refused[0])
        // The server's refusal reaches Dart with its HTTP status at the start of the message.
        assertEquals(true, (refused[1] as String).startsWith("HTTP 401"))
        // A JWT without external_id is refused by the kit before any request.
        assertEquals(true, ((call("loginUser", mapOf("jwt" to jwt("""{"name":"no id"}"""))) as List<*>)[1] as String).contains("external_id"))
        // No login succeeded in this test, so there is no user to log out.
        assertEquals("logout_failed", (call("logoutUser") as List<*>)[0])
        // With the server gone, a new initialise cannot reach it.
        server.stop()
        assertEquals("initialize_failed", (call("initialize", mapOf("channelKey" to "shop")) as List<*>)[0])
    }
}
