package com.adjust.sdk.network

import android.content.Intent
import com.adjust.sdk.ActivityPackage
import com.adjust.sdk.ResponseData
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendActivityPackageTaskTest {
    private fun send(activityPackage: ActivityPackage): ResponseData {
        var answer: ResponseData? = null
        SendActivityPackageTask(ActivityPackageSender(LocalActivityServer.url(), "flutter-android"), { answer = it }, activityPackage, mapOf("sent_at" to "now")).run()
        return answer!!
    }

    @Test
    fun eventPackageReachesTheServerAndItsAnswerTheCallback() {
        val dart = Dart(Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get().flutterEngine.dartExecutor)
        assertEquals(listOf(null), dart.call("com.adjust.sdk.flutter", "initSdk", mapOf("appToken" to "2fm9gkqubvpc", "environment" to "sandbox")))
        assertEquals(listOf(null), dart.call("com.adjust.sdk.flutter", "trackEvent", mapOf("eventToken" to "g3mfiw", "callbackId" to "c1")))

        val tracked = send(ActivityPackage("/event", mapOf("app_token" to "2fm9gkqubvpc", "event_token" to "g3mfiw", "android_uuid" to "d1")))
        assertTrue(tracked.success)
        assertEquals("Event tracked", tracked.message)
        assertEquals(tracked.adid, tracked.jsonResponse.getString("adid"))

        val refused = send(ActivityPackage("/event", mapOf("app_token" to "2fm9gkqubvpc")))
        assertFalse(refused.success)
        assertEquals("Event token missing", refused.message)
    }
}
