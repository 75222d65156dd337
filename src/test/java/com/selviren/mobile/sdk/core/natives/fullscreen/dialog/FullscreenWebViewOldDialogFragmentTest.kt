/*
 * Checks the old full-screen web view dialog fragment. With a web view and a listener set, it
 * shows the web view as the dialog's content and reports its dismissal as exactly one dismiss
 * call. With neither set, it closes again on its own. Each show is followed by idling the main
 * looper before the dialog's state is checked.
 */
package com.selviren.mobile.sdk.core.natives.fullscreen.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import de.brisaren.mobile.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FullscreenWebViewOldDialogFragmentTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

    @Test
    fun dialogShowsItsWebViewAndReportsDismissal() {
        val webView = WebView(activity)
        val events = mutableListOf<String>()
        // A DialogInterface stub that records which of its methods the fragment calls.
        val listener = object : DialogInterface {
            override fun cancel() { events += "cancel" }
            override fun dismiss() { events += "dismiss" }
        }
        val fragment = FullscreenWebViewOldDialogFragment()
        fragment.webView = webView
        fragment.dialogListener = listener

        assertTrue(fragment.show(activity, "fullscreen"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fragment.isShowing())
        // The given WebView itself is the first child of the dialog's content view.
        assertSame(webView, fragment.dialog!!.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        fragment.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing reports dismiss only, never cancel.
        assertEquals(listOf("dismiss"), events)
    }

    @Test
    fun withNeitherWebViewNorListenerTheDialogCloses() {
        val fragment = FullscreenWebViewOldDialogFragment()
        // The return of show is not checked here; only the state after the looper runs is.
        fragment.show(activity, "fullscreen")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(fragment.isShowing())
    }
}
