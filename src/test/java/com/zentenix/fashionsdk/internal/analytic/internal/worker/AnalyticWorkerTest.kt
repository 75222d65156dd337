/*
 * Checks that a try-on event tracked after configuration is sent by the analytic worker to a local
 * TryOnServer, that a failed send is retried, and that the worker fails on an unreadable event or
 * a missing service. Each test gets its own server, and the plugin's base URL property points at
 * it until the server is closed in stop(). The tests start MainActivity and configure the SDK from
 * Dart before tracking anything, because configuration is what sets SdkRegistry's tracker and
 * service. WorkManager runs on a synchronous executor, so enqueued work runs at once rather than
 * waiting on a scheduler.
 */
package com.zentenix.fashionsdk.internal.analytic.internal.worker

import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.events2.PageType
import app.events2.TryOnEvent
import app.events2.TryOnEventType
import com.zentenix.flutter.fashionsdk.ZentenixFashionSdkPlugin
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registry.SdkRegistry
import tryonserver.TryOnServer

@RunWith(RobolectricTestRunner::class)
class AnalyticWorkerTest {
    /**
     * The property is set as soon as the server exists, before configured() runs, so the
     * configured SDK sends its events to this server.
     */
    private val server = TryOnServer(0).also { System.setProperty(ZentenixFashionSdkPlugin.BASE_URL_PROPERTY, it.baseUrl()) }
    private val context = RuntimeEnvironment.getApplication()

    init {
        // Without the test WorkManager, the work would be enqueued and never run under
        // Robolectric.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @After
    fun stop() {
        server.close()
        // Cleared so that a later test does not inherit the URL of a server that is already
        // closed.
        System.clearProperty(ZentenixFashionSdkPlugin.BASE_URL_PROPERTY)
    }

    /** Starts the app and configures the try-on from Dart. */
    private fun configured() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The apiKey mode is what produces the "X-Api-Key key-1" credential the first test
        // expects.
        Dart(main.flutterEngine.dartExecutor).call(ZentenixFashionSdkPlugin.CHANNEL, "configure", mapOf(
            "authentication" to mapOf("mode" to "apiKey", "subscriptionId" to "sub-1", "apiKey" to "key-1"),
        ))
    }

    /**
     * single() throws if no work item, or more than one, carries the worker's class name as its
     * tag, so each test tracks exactly one event.
     */
    private fun analyticWork() = WorkManager.getInstance(context).getWorkInfosByTag(AnalyticWorker::class.java.name).get().single()

    private fun waitFor(condition: () -> Boolean) {
        // Polls every 20 ms for up to 10 s and returns quietly on timeout, leaving the assertions
        // that follow to report the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun aTrackedEventIsSentToTheServer() {
        configured()
        // The !! throws if configure did not register a tracker.
        SdkRegistry.eventTracker!!.trackEvent(TryOnEvent(TryOnEventType.TRY_ON_STARTED, null, PageType.LOADING, "sku-1"))

        waitFor { analyticWork().state == WorkInfo.State.SUCCEEDED }
        val sent = server.analyticsEvents.single()
        assertTrue(sent, """"data":{"type":"tryOnEvent","event":"tryOnStarted","pageId":"loading","productId":"sku-1"}""" in sent)
        assertTrue(sent, """"env":{"platform":"android"""" in sent)
        assertEquals("X-Api-Key key-1", server.credentials.single())
    }

    @Test
    fun aServerFailureIsRetried() {
        configured()
        // With the server closed before tracking, the send fails.
        server.close()
        SdkRegistry.eventTracker!!.trackEvent(TryOnEvent(TryOnEventType.TRY_ON_ERROR, "boom", PageType.LOADING, "sku-1"))

        // One attempt followed by ENQUEUED means the worker asked for a retry instead of failing
        // outright.
        waitFor { analyticWork().runAttemptCount == 1 && analyticWork().state == WorkInfo.State.ENQUEUED }
        assertEquals(WorkInfo.State.ENQUEUED, analyticWork().state)
        assertEquals(1, analyticWork().runAttemptCount)
    }

    @Test
    fun anUnreadableEventOrNoServiceFails() = runBlocking {
        // Builds the worker outside WorkManager so that doWork() can be called directly with raw
        // JSON under "EVENT_KEY".
        fun worker(event: String) = TestListenableWorkerBuilder<AnalyticWorker>(context).setInputData(workDataOf("EVENT_KEY" to event)).build()
        val event = """{"type":"tryOnEvent","event":"tryOnStarted","pageId":"loading","productId":"sku-1"}"""
        // With no service holder, even a readable event fails.
        SdkRegistry.analyticsServiceHolder = null
        assertEquals(ListenableWorker.Result.failure(), worker(event).doWork())
        configured()
        // After configuration, an unknown event type still fails, while the readable event at the
        // next step succeeds.
        assertEquals(ListenableWorker.Result.failure(), worker("""{"type":"noSuchEvent"}""").doWork())
        assertEquals(ListenableWorker.Result.success(), worker(event).doWork())
    }
}
