/*
 * Drives the fashion SDK plugin over its method channel as Dart would and checks what it shows:
 * configure, then tryOn or openHistory. A reply is an envelope: listOf(null) for success, and an
 * error code as the first element otherwise. The display mode decides the path. fullScreen starts
 * ZentenixActivity, which the test builds itself, while the sheet modes show the screens in a
 * dialog on MainActivity. The configuration holders are reset before each test, because they
 * outlive a test and a leftover configuration would let a later tryOn succeed.
 */
package com.zentenix.flutter.fashionsdk

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import app.holders.ZentenixConfigurationHolder
import app.tryonholders.ZentenixTryOnConfigurationHolder
import com.zentenix.flutter.fashionsdk.ui.main.ZentenixActivity
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZentenixFashionSdkPluginTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val channel = ZentenixFashionSdkPlugin.CHANNEL
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh MainActivity and Dart
     * side.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = Dart(main.flutterEngine.dartExecutor)

    /**
     * A configure argument map with defaults of english and fullScreen, and user consent given.
     */
    private fun configuration(authentication: Map<String, Any?>, language: String = "english", mode: String = "fullScreen") = mapOf(
        "authentication" to authentication, "language" to language, "mode" to mode,
        "dataProvider" to mapOf("isUserConsentObtained" to true),
    )

    @Before
    fun reset() {
        ZentenixConfigurationHolder.configuration = null
        ZentenixTryOnConfigurationHolder.configuration = null
    }

    @Test
    fun tryOnOpensTheMainScreenWithTheProduct() {
        val apiKey = mapOf("mode" to "apiKey", "subscriptionId" to "sub-1", "apiKey" to "key-1")
        // listOf(null) is the success envelope for a method that returns no value.
        assertEquals(listOf(null), dart.call(channel, "configure", configuration(apiKey, "turkish")))
        assertEquals(listOf(null), dart.call(channel, "tryOn", mapOf("skuId" to "sku-1", "catalogName" to "women", "name" to "Red dress")))

        // Robolectric records started activities instead of launching them, so the test takes the
        // intent and builds ZentenixActivity from it.
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(ZentenixActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(ZentenixActivity::class.java, intent).setup()
        compose.onNodeWithText("Red dress").assertIsDisplayed()
        // The "turkish" language setting is what makes the screen show this Turkish label.
        compose.onNodeWithText("Fotoğraf seç").assertIsDisplayed()
    }

    @Test
    fun sheetModesShowTheScreensInADialogThatCloses() {
        val jwt = mapOf("mode" to "jwt", "subscriptionId" to "sub-1")
        dart.call(channel, "configure", configuration(jwt, mode = "bottomSheet"))
        dart.call(channel, "tryOn", mapOf("skuId" to "sku-1", "catalogName" to "women", "name" to "Red dress"))
        // In bottomSheet mode no activity is started, and the product screen shows in a dialog on
        // the main activity.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        compose.onNodeWithText("Red dress").assertIsDisplayed()
        compose.onNodeWithText("Close").performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // the history lists the generated images that Dart's data provider knows
        val known = mapOf("isUserConsentObtained" to true, "generatedImages" to listOf(mapOf("id" to "g1", "url" to "http://127.0.0.1:9/g1.jpg")))
        // Adding the pair replaces the dataProvider entry, so this configuration carries the known
        // generated image g1.
        dart.call(channel, "configure", configuration(jwt, mode = "pageSheet") + ("dataProvider" to known))
        dart.call(channel, "openHistory")
        // The history shows each generated image with its id as the content description.
        compose.onNodeWithContentDescription("g1").assertExists()
        // pageSheet also shows its screen in a ZentenixBottomSheet dialog.
        assertTrue(ShadowDialog.getLatestDialog() is app.zentenix.ui.ZentenixBottomSheet)
    }

    @Test
    fun badConfigurationIsRejected() {
        // In an error envelope, element 0 is the error code.
        fun code(reply: Any?) = (reply as List<*>)[0]
        val product = mapOf("skuId" to "sku-1", "catalogName" to "women", "name" to "Red dress")
        // tryOn before any configure is rejected with NOT_CONFIGURED.
        assertEquals("NOT_CONFIGURED", code(dart.call(channel, "tryOn", product)))
        // an api key without its key, an unknown authentication mode, an unknown language
        assertEquals("INVALID_CONFIGURATION", code(dart.call(channel, "configure", configuration(mapOf("mode" to "apiKey", "subscriptionId" to "s")))))
        assertEquals("INVALID_CONFIGURATION", code(dart.call(channel, "configure", configuration(mapOf("mode" to "password", "subscriptionId" to "s")))))
        assertEquals("INVALID_CONFIGURATION", code(dart.call(channel, "configure", configuration(mapOf("mode" to "jwt", "subscriptionId" to "s"), "klingon"))))
        // Rejected configurations store nothing, and no screen was started.
        assertEquals(null, ZentenixConfigurationHolder.configuration)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
