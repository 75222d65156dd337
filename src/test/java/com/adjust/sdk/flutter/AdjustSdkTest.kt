/*
 * Checks that the Flutter plug-in relays the SDK's event-tracking success to Dart while attached,
 * and drops it once the activity, and with it the plug-in, is destroyed. initSdk must come before
 * trackEvent; it names the Dart method, here tracked, that successes are sent to.
 */
package com.adjust.sdk.flutter

import android.content.Intent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdjustSdkTest {
    @Test
    fun aTrackedEventReachesDartUntilThePluginIsDetached() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val dart = Dart(activity.get().flutterEngine.dartExecutor)
        // A success answer arrives as a one-element list holding the null result.
        assertEquals(listOf(null), dart.call("com.adjust.sdk.flutter", "initSdk", mapOf("appToken" to "app-1", "environment" to "test", "eventTrackingSucceededCallback" to "tracked")))
        assertEquals(listOf(null), dart.call("com.adjust.sdk.flutter", "trackEvent", mapOf("eventToken" to "ev-1", "callbackId" to "c1")))
        // single() also checks that the tracked event caused exactly one call back to Dart.
        val tracked = dart.calls("com.adjust.sdk.flutter").single()
        assertEquals("tracked", tracked.method)
        val success = tracked.arguments as Map<*, *>
        assertEquals(setOf("message", "timestamp", "adid", "eventToken", "callbackId", "jsonResponse"), success.keys)
        assertEquals(listOf("ev-1", "c1"), listOf(success["eventToken"], success["callbackId"]))
        // Once the plug-in is detached, a tracked event is dropped.
        activity.destroy()
        // Tracked straight through the SDK, bypassing Dart.
        Adjust.trackEvent(AdjustEvent("ev-2"))
        assertEquals(1, dart.calls("com.adjust.sdk.flutter").size)
    }
}
