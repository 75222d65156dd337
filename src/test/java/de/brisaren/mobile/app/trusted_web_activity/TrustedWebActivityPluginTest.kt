package de.brisaren.mobile.app.trusted_web_activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrustedWebActivityPluginTest {
    private val channel = "trusted_web_activity"
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val dart by lazy { Dart(activity.flutterEngine.dartExecutor) }

    @Test
    fun launchStartsTheBrowserActivity() {
        assertEquals(listOf(null), dart.call(channel, "launchTWA", mapOf("url" to "https://shop.example/help")))
        // Robolectric records started intents instead of launching them, and nextStartedActivity
        // takes the latest one off that record.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://shop.example/help"), started.action to started.data)
    }

    @Test
    fun supportedOnceABrowserOffersTrustedWebActivities() {
        // The fresh Robolectric package manager knows no browser, so support is false at first.
        assertEquals(listOf(false), dart.call(channel, "supportsTWA"))

        val packageManager = shadowOf(activity.packageManager)
        val browser = ComponentName("org.browser", "org.browser.Main")
        packageManager.addActivityIfNotPresent(browser)
        // The filter matches VIEW on http links with the BROWSABLE and DEFAULT categories, as a
        // browser declares.
        packageManager.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        val tabs = ComponentName("org.browser", "org.browser.Tabs")
        packageManager.addServiceIfNotPresent(tabs)
        // The service sits in the same package as the browser activity, with the custom tabs
        // connection action and the trusted web activity category.
        packageManager.addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).apply {
            addCategory(CustomTabsService.TRUSTED_WEB_ACTIVITY_CATEGORY)
        })
        assertEquals(listOf(true), dart.call(channel, "supportsTWA"))
    }

    @Test
    fun missingUrlIsAnError() {
        // Without a url the call throws, and the class name of the exception becomes the error
        // code.
        assertEquals("java.lang.NullPointerException", (dart.call(channel, "launchTWA", emptyMap<String, Any>()) as List<*>)[0])
    }

    @Test
    fun unknownMethodIsNotImplemented() {
        assertNull(dart.call(channel, "other"))
    }
}
