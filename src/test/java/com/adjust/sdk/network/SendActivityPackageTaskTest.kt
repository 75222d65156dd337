/*
 * Runs SendActivityPackageTask against a local activity server and checks what its callback
 * receives: the same package back, with success set for an accepted event and cleared for a
 * refused one.
 */
package com.adjust.sdk.network

import com.adjust.sdk.ActivityPackage
import com.adjust.sdk.ResponseData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendActivityPackageTaskTest {
    /**
     * run() executes on the test thread, so answer is set before it is read; !! fails the test if
     * no response came.
     */
    private fun send(activityPackage: ActivityPackage): ResponseData {
        var answer: ResponseData? = null
        SendActivityPackageTask(ActivityPackageSender(LocalActivityServer.url(), "android"), { answer = it }, activityPackage, mapOf("sentAt" to "now")).run()
        return answer!!
    }

    @Test
    fun eachResponseOfTheSendReachesTheCallback() {
        val event = ActivityPackage("/event", mapOf("appToken" to "app-1", "eventToken" to "ev-1"))
        val sent = send(event)
        assertSame(event, sent.activityPackage)
        assertTrue(sent.success)

        // Without an eventToken, the server refuses the event.
        val refused = send(ActivityPackage("/event", mapOf("appToken" to "app-1")))
        assertFalse(refused.success)
    }
}
