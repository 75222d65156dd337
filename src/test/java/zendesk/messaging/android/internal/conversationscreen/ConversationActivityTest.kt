package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent
import android.util.Base64
import android.widget.TextView
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.conversation.RemoteConversationKit
import conversationkit.ConnectionStatus
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import de.brisaren.mobile.app.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.android.Zendesk
import zendesk.android.server.MessagingServer
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.ResponseTime
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.bannerText
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.toBannerRange

@RunWith(RobolectricTestRunner::class)
class ConversationActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * JUnit builds a new instance per test, so each test starts its own server and sets
     * messaging.base.url before its body runs; stop() shuts the server down after each test.
     */
    private val server = MessagingServer(0).also { System.setProperty("messaging.base.url", it.baseUrl()) }

    @After
    fun stop() = server.stop()

    @Test
    fun showOpensTheConversationAndSendsFromTheComposer() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val dart = Dart(main.flutterEngine.dartExecutor)
        dart.call("zendesk_messaging", "initialize", mapOf("channelKey" to "shop"), 10_000)
        // Only the middle part of the token carries the claims, encoded as URL-safe Base64 without
        // line breaks and naming the user's external id; the other two parts are fixed strings.
        val claims = Base64.encodeToString("""{"external_id":"customer-7"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        // loginUser answers a one-element list whose map holds the user's id, which the server
        // paths below use.
        val user = ((dart.call("zendesk_messaging", "loginUser", mapOf("jwt" to "e30.$claims.sig"), 10_000) as List<*>)[0] as Map<*, *>)
        // The agent opens the conversation and writes first.
        val zendesk = Zendesk.getInstance()
        // The conversation and the agent's first message exist on the server before show, so the
        // screen opens onto them.
        val conversation = Zendesk.request(zendesk.baseUrl, "POST", "/apps/${zendesk.appId}/users/${user["id"]}/conversations", JSONObject())
        val path = "/apps/${zendesk.appId}/conversations/${conversation.getJSONObject("conversation").getString("id")}"
        Zendesk.request(zendesk.baseUrl, "POST", "$path/messages",
            JSONObject("""{"author":{"appUserId":"agent-1","role":"appMaker"},"message":{"type":"text","text":"How can we help?"}}"""))

        // show answers null; its started intent is only recorded by Robolectric, so
        // ActivityScenario launches it.
        assertEquals(listOf(null), dart.call("zendesk_messaging", "show"))
        ActivityScenario.launch<ConversationActivity>(shadowOf(main).nextStartedActivity).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("message_appMaker").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("composer_input").performTextInput("Where is my parcel?")
            compose.onNodeWithTag("composer_send").performClick()
            // The user's sent message must appear before waitForIdle lets the screen settle and
            // the title and latest-message views are read.
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("message_appUser").fetchSemanticsNodes().isNotEmpty() }
            compose.waitForIdle()
            scenario.onActivity {
                assertEquals("Support", it.findViewById<TextView>(R.id.zuia_conversation_title)!!.text.toString())
                assertEquals("Where is my parcel?", it.findViewById<TextView>(R.id.zuia_conversation_latest_message)!!.text.toString())
            }
        }
        // The stored log must hold both messages in order, as author role and text.
        val log = Zendesk.request(zendesk.baseUrl, "GET", path, null).getJSONArray("messages")
        assertEquals(listOf("appMaker" to "How can we help?", "appUser" to "Where is my parcel?"),
            (0 until log.length()).map { log.getJSONObject(it).let { m -> m.getString("role") to m.getString("text") } })
    }

    @Test
    fun theRealtimeChannelBringsTheAgentsMessageAndTheWaitTime() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val dart = Dart(main.flutterEngine.dartExecutor)
        dart.call("zendesk_messaging", "initialize", mapOf("channelKey" to "shop"), 10_000)
        val claims = Base64.encodeToString("""{"external_id":"customer-8"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        dart.call("zendesk_messaging", "loginUser", mapOf("jwt" to "e30.$claims.sig"), 10_000)
        dart.call("zendesk_messaging", "show")
        ActivityScenario.launch<ConversationActivity>(shadowOf(main).nextStartedActivity).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("conversation_cell").fetchSemanticsNodes().isNotEmpty() }
            // The server keeps events only for a subscribed client: the client subscribes at log-in, on its own thread.
            compose.waitUntil(10_000) { RemoteConversationKit.realtime.connectionStatus.value == ConnectionStatus.CONNECTED_REALTIME }
            // The server's side of the conversation, while the screen is open: the queue's wait, then the agent.
            val zendesk = Zendesk.getInstance()
            // No conversation is created here before show, so the path uses the first conversation
            // the server lists for the logged-in user.
            val path = "/apps/${zendesk.appId}/conversations/" + Zendesk.request(zendesk.baseUrl, "GET",
                "/apps/${zendesk.appId}/users/${zendesk.user.id}/conversations", null).getJSONArray("conversations").getJSONObject(0).getString("id")
            // The bounds 300 and 1200 are the range that the last test renders as "5 to 20
            // minutes": 300 / 60 = 5 and 1200 / 60 = 20.
            Zendesk.request(zendesk.baseUrl, "POST", "$path/activity", JSONObject(
                """{"author":{"role":"appMaker"},"activity":{"type":"CONVERSATION_ACTIVITY","data":{"responseTime":{"lower":300,"upper":1200}}}}"""))
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("wait_time_banner").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("wait_time_banner").assertTextEquals("You are in the queue. A reply comes in 5 to 20 minutes.")
            Zendesk.request(zendesk.baseUrl, "POST", "$path/messages",
                JSONObject("""{"author":{"appUserId":"agent-1","role":"appMaker"},"message":{"type":"text","text":"Hello, I am here."}}"""))
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("message_appMaker").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("message_appMaker").assertTextEquals("Hello, I am here.")
        }
    }

    @Test
    fun waitTimeBannerTextFollowsTheResponseTime() {
        val context = RuntimeEnvironment.getApplication()
        // Each case maps a ResponseTime to a banner range and renders it with the application's
        // resources.
        fun text(lower: Long, upper: Long) = ResponseTime(lower, upper).toBannerRange().bannerText(context)
        // With a lower bound of 0 the text says "within" the upper bound: 45 reads as a minute and
        // 600 as 10 minutes.
        assertEquals("You are in the queue. A reply comes within a minute.", text(0, 45))
        assertEquals("You are in the queue. A reply comes within 10 minutes.", text(0, 600))
        // 30 to 60 reads as about a minute and 5400 to 7200 as about 2 hours, both named by the
        // upper bound. 300 to 1200 and 86400 to 259200 give both ends, in minutes or in days of
        // 86400 each.
        assertEquals("You are in the queue. A reply comes in about a minute.", text(30, 60))
        assertEquals("You are in the queue. A reply comes in about 2 hours.", text(5400, 7200))
        assertEquals("You are in the queue. A reply comes in 5 to 20 minutes.", text(300, 1200))
        assertEquals("You are in the queue. A reply comes in 1 to 3 days.", text(86400, 3 * 86400))
    }
}
