package com.adjust.sdk.network

import android.content.Intent
import com.adjust.sdk.ActivityPackage
import com.adjust.sdk.ResponseData
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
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
        val dart = Dart(Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get().flutterEngine.dartExecutor)
        assertEquals(listOf(null), dart.call("com.adjust.sdk.flutter", "initSdk", mapOf("appToken" to "app-1", "environment" to "test")))
        assertEquals(listOf(null), dart.call("com.adjust.sdk.flutter", "trackEvent", mapOf("eventToken" to "ev-1", "callbackId" to "c1")))

        val event = ActivityPackage("/event", mapOf("appToken" to "app-1", "eventToken" to "ev-1"))
        val tracked = send(event)
        assertSame(event, tracked.activityPackage)
        assertTrue(tracked.success)

        val refused = send(ActivityPackage("/event", mapOf("appToken" to "app-1")))
        assertFalse(refused.success)
    }
}
