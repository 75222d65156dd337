/*
 * Exercises the post-purchase Flutter bridge over two channels: method calls go to one, and
 * results come back as JSON events streamed on the other. Each test listens on the events channel
 * and calls create with an environment and region before other calls. Events arrive
 * asynchronously, so tests wait for them with waitForEvents. A local PaymentServer answers the
 * SDK's requests, while bad arguments and unknown methods are answered directly on the method
 * channel.
 */
package com.selviren.mobile.sdk.flutter

import android.content.Intent
import android.os.Looper
import com.selviren.server.PaymentServer
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.selviren.mobile.sdk.core.io.assets.controller.PostPurchaseAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import java.io.File
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PostPurchaseBridgeTest {
    private val channel = "klarna_post_purchase_sdk"
    private val events = "klarna_post_purchase_sdk_events"
    private val dart = Dart(Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get().flutterEngine.dartExecutor)

    init {
        // Started for each test instance, before any call is made.
        PaymentServer.start()
    }

    /**
     * The payloads streamed to Dart on the events channel, in arrival order.
     */
    private fun received() = dart.received.filter { it.first == events }.map { it.second }

    private fun waitForEvents(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        // Each round idles the main looper by 20 ms of fake time and sleeps 10 ms of real time,
        // for at most 10 seconds. On timeout it simply returns, and the following assert shows
        // what arrived.
        while (received().size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun create() = dart.call(channel, "create", mapOf("environment" to "production", "region" to "eu"))

    @Test
    fun callIsAnsweredAndItsResultStreamed() {
        assertEquals(listOf(null), dart.call(events, "listen"))
        assertEquals(listOf(null), create())
        assertEquals(listOf(null), dart.call(channel, "initialize", mapOf("locale" to "en-SE", "purchaseCountry" to "SE")))
        waitForEvents(1)
        // Each event is a one-element list holding the JSON text.
        assertEquals(listOf(listOf("""{"event":"OnInitialized"}""")), received())

        dart.call(channel, "renderOperation", mapOf("operationToken" to "op-7"))
        dart.call(channel, "authorizationRequest", mapOf("clientId" to "c", "scope" to "s", "redirectUri" to "app://back"))
        waitForEvents(3)
        // The two later events may arrive in either order, so they are compared as a set after
        // dropping OnInitialized.
        assertEquals(
            setOf(listOf("""{"event":"OnRenderedOperation","renderResult":"rendered op-7"}"""), listOf("""{"event":"OnAuthorizeRequested"}""")),
            received().drop(1).toSet()
        )
    }

    @Test
    fun serverRefusalIsStreamedAsOnError() {
        dart.call(events, "listen")
        create()
        // An empty operation token comes back as an OnError event carrying the server's status.
        dart.call(channel, "renderOperation", mapOf("operationToken" to ""))
        waitForEvents(1)

        assertEquals(
            listOf(listOf("""{"event":"OnError","name":"OperationFailed","message":"Empty operation token","status":"422"}""")),
            received()
        )
    }

    @Test
    fun wrapperIsStoredWithItsETagAndKeptWhenUnchanged() {
        dart.call(events, "listen")
        create()
        dart.call(channel, "initialize", mapOf("locale" to "en-SE", "purchaseCountry" to "SE"))
        waitForEvents(1)
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "sdk_assets")
        // The ETag is stored with its surrounding quotes.
        assertEquals("""{"eTag":"\"wrapper-1\""}""", File(folder, "postpurchase-wrapper-preconditions.json").readText())

        File(folder, "postpurchase-wrapper.html").writeText("stored")
        // A new manager on the singleton's controller fetches again; getting the hand-written
        // content back shows that the stored file was used while the ETag stayed the same.
        val manager = PostPurchaseWrapperManager(PostPurchaseWrapperManager.instance.parentComponent as PostPurchaseAssetsController)
        assertEquals("stored", manager.fetch())
    }

    @Test
    fun badAndUnknownCallsGetErrorAnswers() {
        // An unknown method is answered with null.
        assertNull(dart.call(channel, "cancel"))
        val missing = dart.call(channel, "create", mapOf("environment" to "production")) as List<*>
        // An error answer lists its code first and then its message.
        assertEquals(listOf("INVALID_ARGUMENTS", "Missing argument: region"), missing.take(2))
        assertEquals("INVALID_ARGUMENTS", (dart.call(channel, "create", mapOf("environment" to "moon", "region" to "eu")) as List<*>)[0])
        // A string in place of the argument map is rejected as well.
        assertEquals("INVALID_ARGUMENTS", (dart.call(channel, "initialize", "en-SE") as List<*>)[0])
    }
}
