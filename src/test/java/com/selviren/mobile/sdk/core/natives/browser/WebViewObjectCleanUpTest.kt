/*
 * Checks that the web view plug-in's instance manager tells Dart to dispose of an object only
 * after Dart released it and the JVM collected it, and never after the engine detached the
 * plug-in. Each test adds an object under its own identifier and removes it. It then forces
 * collection while running the main looper and reads the dispose messages Dart received.
 */
package com.selviren.mobile.sdk.core.natives.browser

import android.content.Intent
import android.os.Looper
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import io.flutter.plugins.webviewflutter.InstanceManager
import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebViewObjectCleanUpTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
    private val activity = controller.get()
    private val dart = Dart(activity.flutterEngine.dartExecutor)
    /**
     * The manager belongs to the plug-in instance registered on the app's engine.
     */
    private val manager = (activity.flutterEngine.plugins.get(WebViewFlutterPlugin::class.java) as WebViewFlutterPlugin).instanceManager!!

    /**
     * The payloads of the dispose messages Dart got, each a list of identifiers.
     */
    private fun disposed() = dart.received.filter { it.first == DISPOSE }.map { it.second }

    /** Collects garbage and lets the clean-up task run, until a dispose message came or 50 rounds passed. */
    private fun collectAndWait() {
        // Each round sleeps 20 ms of real time and advances the main looper by 3 seconds so
        // scheduled clean-up can run. System.gc is only a request, which is why the rounds repeat.
        repeat(50) {
            if (disposed().isNotEmpty()) return
            System.gc()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }
    }

    /**
     * The new Any() is held by nothing but the manager, so it becomes collectable once the manager
     * lets go of it.
     */
    private fun addObject(manager: InstanceManager, identifier: Long) = manager.addDartCreatedInstance(Any(), identifier)

    @Test
    fun anObjectCollectedAfterDartLetItGoIsDisposedOnDart() {
        addObject(manager, 7L)
        collectAndWait()
        assertEquals("held for Dart, nothing is disposed", emptyList<Any?>(), disposed())

        // Removing drops the strong reference kept for Dart, leaving only the weak one.
        manager.remove(7L)
        collectAndWait()
        assertEquals(listOf(listOf(7L)), disposed())
        // The collected object's weak entry is cleared too.
        assertEquals(null, manager.weakInstances[7L])
    }

    @Test
    fun onceTheEngineDetachesThePlugInNothingMoreIsDisposed() {
        addObject(manager, 8L)
        manager.remove(8L)
        // Destroying the activity detaches the engine's plug-ins before the object is collected.
        controller.destroy()
        collectAndWait()
        assertEquals(emptyList<Any?>(), disposed())
    }

    companion object {
        const val DISPOSE = "dev.flutter.pigeon.webview_flutter_android.JavaObjectFlutterApi.dispose"
    }
}
