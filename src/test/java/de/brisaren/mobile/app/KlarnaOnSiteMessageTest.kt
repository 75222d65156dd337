/*
 * Checks the Klarna on-site message platform view. Dart creates it through flutter/platform_views
 * with params, the view renders a placement from the PaymentServer started in init, and it reports
 * its height to Dart over the channel named by methodChannelName. The rendered text is read from
 * the first TextView inside the KlarnaOSMViewExtended, and the heights from the calls Dart
 * received on "osm/1".
 */
package de.brisaren.mobile.app

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.selviren.server.PaymentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KlarnaOnSiteMessageTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
    private val dart = Dart(activity.flutterEngine.dartExecutor)

    init {
        PaymentServer.start()
    }

    /**
     * Replies listOf(1), the view id, when the view is created.
     */
    private fun create(params: Map<String, String>) =
        dart.call("flutter/platform_views", "create", mapOf("id" to 1, "viewType" to OnSiteMessageViewFactory.VIEW_TYPE, "params" to params))

    /**
     * Every call Dart got on the view's channel, as a pair of method and arguments.
     */
    private fun heights() = dart.calls("osm/1").map { it.method to it.arguments }

    /**
     * The results arrive on the main looper from other threads, so the looper is advanced in 20 ms
     * steps until done() holds or the time runs out.
     */
    private fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /**
     * Gives null while the Klarna view has no child, meaning nothing has been rendered yet.
     */
    private fun content() = activity.flutterEngine.platformViewsController.getView(1).view.let { frame ->
        ((frame as android.view.ViewGroup).getChildAt(0) as KlarnaOSMViewExtended).let { if (it.childCount > 0) (it.getChildAt(0) as TextView).text.toString() else null }
    }

    @Test
    fun renderedPlacementReportsItsHeightToDart() {
        assertEquals(listOf(1), create(mapOf("methodChannelName" to "osm/1", "clientId" to "client-1", "amount" to "12000")))
        waitFor { heights().any { (it.second as Int) > 0 } }

        // The amount "12000" appears as 120.00, which is 3 payments of 40.00, with en-DE as the
        // default locale.
        assertEquals("credit-promotion-auto-size: pay 120.00 in 3 payments of 40.00 (en-DE)", content())
        assertTrue(heights().all { it.first == "KlarnaOSMViewHeight" })
        assertTrue((heights().last().second as Int) > 0)
    }

    @Test
    fun givenParamsReachThePlacementAndABadAmountIsZero() {
        // "12.5" is not a whole number, so the placement gets an amount of 0 and shows 0.00.
        create(mapOf("methodChannelName" to "osm/1", "clientId" to "client-1", "placementKey" to "top-strip", "country" to "de-DE", "amount" to "12.5"))
        waitFor { content() != null }

        assertEquals("top-strip: pay 0.00 in 3 payments of 0.00 (de-DE)", content())
    }

    @Test
    fun withoutAClientIdNothingIsRendered() {
        create(mapOf("methodChannelName" to "osm/1"))
        // Nothing is expected to render, so the test waits the full second.
        waitFor(1_000) { false }

        assertEquals(null, content())
        // Also holds when no height was reported at all.
        assertTrue(heights().all { it.second == 0 })
    }
}
