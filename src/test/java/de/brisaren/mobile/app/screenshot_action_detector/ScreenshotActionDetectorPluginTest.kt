package de.brisaren.mobile.app.screenshot_action_detector

import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl

@RunWith(RobolectricTestRunner::class)
class ScreenshotActionDetectorPluginTest {
    private val channel = "de.brisaren.mobile.app.screenshot_action_detector"
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val dart by lazy { Dart(activity.flutterEngine.dartExecutor) }

    private fun loseFocus() {
        Shadow.extract<ShadowViewRootImpl>(activity.window.decorView.viewRootImpl).callWindowFocusChanged(false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun newImage(id: String) {
        activity.contentResolver.notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun screenshots() = dart.calls(channel).map { it.method }

    @Test
    fun imageShortlyAfterFocusLossIsReportedOnce() {
        assertEquals(listOf(null), dart.call(channel, "initialize"))
        loseFocus()
        newImage("1")
        // A repeated change for id "1" adds no report, so the two expected calls come from ids 1
        // and 2.
        newImage("1")
        newImage("2")
        assertEquals(listOf("onScreenshot", "onScreenshot"), screenshots())
    }

    @Test
    fun noReportWithFocusLateOrAfterDispose() {
        dart.call(channel, "initialize")
        // The window still has focus here, so this image must go unreported.
        newImage("1")
        loseFocus()
        Thread.sleep(1100) // the plug-in reads the wall clock
        // Image 2 arrives more than a second after the focus loss and is expected to go
        // unreported.
        newImage("2")
        loseFocus()
        assertEquals(listOf(null), dart.call(channel, "dispose"))
        // After dispose, no report is expected even though focus was just lost.
        newImage("3")
        assertEquals(emptyList<String>(), screenshots())
    }

    @Test
    fun unknownMethodIsNotImplemented() {
        assertNull(dart.call(channel, "other"))
    }
}
