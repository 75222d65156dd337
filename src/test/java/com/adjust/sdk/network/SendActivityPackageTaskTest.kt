package com.adjust.sdk.network

import android.content.Intent
import com.adjust.sdk.ActivityPackage
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.ResponseData
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendActivityPackageTaskTest {
    private fun send(activityPackage: ActivityPackage): ResponseData {
        var answer: ResponseData? = null
        SendActivityPackageTask(ActivityPackageSender(LocalActivityServer.url(), "android"), { answer = it }, activityPackage, mapOf("sentAt" to "now")).run()
        return answer!!
    }

    @Test
    fun eachResponseOfTheSendReachesTheCallback() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val dart = Dart(activity.get().flutterEngine.dartExecutor)
        assertEquals(listOf(null), dart.call("com.adjust.sdk.flutter", "initSdk", mapOf("appToken" to "app-1", "environment" to "test", "eventTrackingSucceededCallback" to "tracked")))
        assertEquals(listOf(null), dart.call("com.adjust.sdk.flutter", "trackEvent", mapOf("eventToken" to "ev-1", "callbackId" to "c1")))
        val tracked = dart.calls("com.adjust.sdk.flutter").single()
        assertEquals("tracked", tracked.method)
        val success = tracked.arguments as Map<*, *>
        assertEquals(setOf("message", "timestamp", "adid", "eventToken", "callbackId", "jsonResponse"), success.keys)
        assertEquals(listOf("ev-1", "c1"), listOf(success["eventToken"], success["callbackId"]))
        assertEquals(success["adid"], JSONObject(success["jsonResponse"] as String).getString("adid"))
        // Once the plug-in is detached, a tracked event is dropped.
        activity.destroy()
        Adjust.trackEvent(AdjustEvent("ev-2"))
        assertEquals(1, dart.calls("com.adjust.sdk.flutter").size)

        val event = ActivityPackage("/event", mapOf("appToken" to "app-1", "eventToken" to "ev-1"))
        val sent = send(event)
        assertSame(event, sent.activityPackage)
        assertTrue(sent.success)

        val refused = send(ActivityPackage("/event", mapOf("appToken" to "app-1")))
        assertFalse(refused.success)
    }
}
