/*
 * Exercises the consent_sdk channel of MainActivity end to end under Robolectric, sending calls
 * through Dart and unwrapping the replies. A successful reply is a one-element list, an error
 * reply is a three-element list starting with the method name, and an unknown method gets null.
 * Decisions outlive the activity, so a second activity reads them back. The banner tests drive the
 * dialog's views directly. The consent.settings system property redirects where settings are
 * loaded from and is cleared in finally.
 */
package app.plugin

import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import de.brisaren.mobile.app.R
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConsentPluginTest {
    private val channel = "consent_sdk"

    /**
     * Each call sets up a new activity and engine, so two calls in one test act like two launches
     * of the app.
     */
    private fun dart() = Dart(Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get().flutterEngine.dartExecutor)

    /**
     * value expects a successful one-element reply; on an error reply, which has three elements,
     * single throws and the test fails.
     */
    private fun Dart.value(method: String, arguments: Any? = null) = (call(channel, method, arguments) as List<*>).single()

    @Suppress("UNCHECKED_CAST")
    private fun statuses(reply: Any?) = (reply as List<Map<String, Any?>>).associate { it["templateId"] to it["status"] }

    @Test
    fun acceptAllIsStoredAndReadBackByANewActivity() {
        val dart = dart()
        val before = dart.value("getConsents")
        val accepted = dart.value("acceptAll", "EXPLICIT")
        assertNotEquals(before, accepted)
        // This second dart() is a separate activity, so equality shows acceptAll's result was kept
        // beyond the first activity.
        assertEquals(accepted, dart().value("getConsents"))
    }

    @Test
    fun saveDecisionsForTcfIsReadByGetTcfData() {
        val dart = dart()
        val empty = dart.value("getTCFData") as Map<*, *>
        dart.value(
            "saveDecisionsForTCF",
            mapOf(
                "tcfDecisions" to mapOf(
                    "purposes" to listOf(mapOf("id" to 1, "consent" to true), mapOf("id" to 2, "consent" to false)),
                    "specialFeatures" to emptyList<Any>(),
                    "vendors" to listOf(mapOf("id" to 12, "consent" to true)),
                    "adTechProviders" to listOf(mapOf("id" to 5, "consent" to true)),
                ),
                "fromLayer" to "SECOND_LAYER",
                "serviceDecisions" to listOf(mapOf("serviceId" to "svc-analytics", "consent" to true)),
                "consentType" to "EXPLICIT",
            ),
        )
        val data = dart.value("getTCFData") as Map<*, *>
        assertEquals(listOf(true, false), (data["purposes"] as List<*>).map { (it as Map<*, *>)["consent"] })
        assertEquals(listOf(null, true), (data["vendors"] as List<*>).map { (it as Map<*, *>)["consent"] })
        assertNotEquals(empty["tcString"], data["tcString"])
        assertEquals("2~5~dv.", (dart.value("getAdditionalConsentModeData") as Map<*, *>)["acString"])

        // The CMP id goes into the TC string of the next decision.
        assertEquals(null, dart.value("setCMPId", 7))
        dart.value("acceptAllForTCF", mapOf("fromLayer" to "FIRST_LAYER", "consentType" to "EXPLICIT"))
        val tcString = (dart.value("getTCFData") as Map<*, *>)["tcString"] as String
        // The TC string is URL-safe Base64; after decoding, the byte at index 1 must equal the CMP
        // id 7 set just before the decision.
        assertEquals(7, android.util.Base64.decode(tcString, android.util.Base64.URL_SAFE)[1].toInt())
    }

    @Test
    fun saveOptOutForCcpaIsReadByGetUspDataAndTheSession() {
        val dart = dart()
        assertEquals("1--N", (dart.value("getUSPData") as Map<*, *>)["uspString"])
        val consents = dart.value("saveOptOutForCCPA", mapOf("isOptedOut" to true, "consentType" to "EXPLICIT"))
        // Opting out keeps svc-essential granted while the two other services become denied, and
        // the call answers those consents.
        assertEquals(mapOf("svc-essential" to true, "svc-analytics" to false, "svc-ads" to false), statuses(consents))
        // After the opt-out the US Privacy string becomes 1YYN, which lines up with version 1,
        // noticeGiven true, optedOut true and lspact false in the same map.
        assertEquals(
            mapOf("version" to 1, "noticeGiven" to true, "optedOut" to true, "lspact" to false, "uspString" to "1YYN"),
            dart.value("getUSPData"),
        )

        val session = Json.parseToJsonElement(dart.value("getUserSessionData") as String).jsonObject
        // getUserSessionData answers a JSON string rather than a map, so it is parsed before the
        // controller id and the CCPA string are read.
        assertEquals(dart.value("getControllerId"), session["controllerId"]!!.jsonPrimitive.content)
        assertEquals("1YYN", session["ccpa"]!!.jsonObject["uspString"]!!.jsonPrimitive.content)
    }

    @Test
    fun settingsVariantAndTracking() {
        val dart = dart()
        // getCMPData reflects the loaded settings: their id, the services' template ids in order,
        // the active variant and the user's location.
        val cmp = dart.value("getCMPData") as Map<*, *>
        assertEquals("shop-settings", (cmp["settings"] as Map<*, *>)["settingsId"])
        assertEquals(listOf("svc-essential", "svc-analytics", "svc-ads"), (cmp["services"] as List<*>).map { (it as Map<*, *>)["templateId"] })
        assertEquals("TCF", cmp["activeVariant"])
        assertEquals(true, (cmp["userLocation"] as Map<*, *>)["isInEU"])

        // The variant starts unset and reads back what setABTestingVariant stored; setters and
        // track answer null on success.
        assertNull(dart.value("getABTestingVariant"))
        assertNull(dart.value("setABTestingVariant", "B"))
        assertEquals("B", dart.value("getABTestingVariant"))
        assertNull(dart.value("track", mapOf("event" to "CMP_SHOWN")))
    }

    @Test
    fun withoutTcfAndCcpaTheSessionLeavesThemOutAndSetCmpIdOnlyLogs() {
        // Copies the settings resource without its tcf2 and ccpa objects into a temp file, which
        // consent.settings then points at; both the property and the file are undone in finally.
        val settings = javaClass.getResource("/consent/settings.json")!!.readText()
        val file = File.createTempFile("settings", ".json")
        file.writeText(JSONObject(settings).apply { remove("tcf2"); remove("ccpa") }.toString())
        System.setProperty("consent.settings", file.path)
        try {
            val dart = dart()
            // Without tcf2 settings, setCMPId still answers null.
            assertNull(dart.value("setCMPId", 7))
            val session = Json.parseToJsonElement(dart.value("getUserSessionData") as String).jsonObject
            // JsonNull rather than a missing key: the session JSON holds tcf and ccpa as explicit
            // nulls, and the active variant falls back to DEFAULT.
            assertEquals(JsonNull, session["tcf"])
            assertEquals(JsonNull, session["ccpa"])
            assertEquals("DEFAULT", (dart.value("getCMPData") as Map<*, *>)["activeVariant"])
        } finally {
            System.clearProperty("consent.settings")
            file.delete()
        }
    }

    @Test
    fun showFirstLayerAnswersWhenTheUserAcceptsAll() {
        val dart = dart()
        var reply: Any? = null
        val settings = mapOf("bannerSettings" to mapOf("firstLayer" to mapOf("layout" to "POPUP_BOTTOM")))
        // Given a callback, call returns Dart.NO_REPLY at once; the reply arrives later through
        // the callback, once the user acts on the dialog.
        assertSame(Dart.NO_REPLY, dart.call(channel, "showFirstLayer", settings) { reply = it })
        val banner = ShadowDialog.getLatestDialog()
        assertTrue(banner.isShowing)
        assertEquals(View.GONE, banner.requireViewById<View>(R.id.consent_save).visibility)

        banner.requireViewById<View>(R.id.consent_accept_all).performClick()
        val response = (reply as List<*>).single() as Map<*, *>
        assertEquals("ACCEPT_ALL", response["userInteraction"])
        assertEquals(mapOf("svc-essential" to true, "svc-analytics" to true, "svc-ads" to true), statuses(response["consents"]))
        // The reply's controllerId matches the one the channel reports afterwards.
        assertEquals(dart.value("getControllerId"), response["controllerId"])
        assertFalse(banner.isShowing)
    }

    @Test
    fun showSecondLayerSavesTheServicesSwitchedOn() {
        val dart = dart()
        var reply: Any? = null
        // A null bannerSettings is accepted here, whereas showFirstLayer with no arguments at all
        // answers an error.
        dart.call(channel, "showSecondLayer", mapOf("bannerSettings" to null)) { reply = it }
        val banner = ShadowDialog.getLatestDialog()
        val services = banner.requireViewById<ViewGroup>(R.id.consent_services)
        // The first row, svc-essential, is disabled so it cannot be switched off. Rows follow the
        // service order, so clicking index 2 switches on svc-ads while svc-analytics stays off.
        assertFalse(services.getChildAt(0).isEnabled)
        services.getChildAt(2).performClick()
        banner.requireViewById<View>(R.id.consent_save).performClick()

        val response = (reply as List<*>).single() as Map<*, *>
        assertEquals("GRANULAR", response["userInteraction"])
        assertEquals(mapOf("svc-essential" to true, "svc-analytics" to false, "svc-ads" to true), statuses(dart.value("getConsents")))
    }

    @Test
    @Config(qualifiers = "h240dp")
    fun onAShortScreenTheBannerIsCappedAt80PercentAtItsGravity() {
        // An empty callback suffices, since only the dialog's layout is read after the main looper
        // is idled.
        dart().call(channel, "showFirstLayer", mapOf("bannerSettings" to mapOf("firstLayer" to mapOf("layout" to "SHEET")))) {}
        shadowOf(Looper.getMainLooper()).idle()
        val layer = ShadowDialog.getLatestDialog().requireViewById<ViewGroup>(R.id.ucBannerContainer).getChildAt(0)
        val params = layer.layoutParams as FrameLayout.LayoutParams
        // The layer's height is heightPixels / 1.25, which is 80 percent; on a 1000-pixel-high
        // screen that gives 800.
        assertEquals((layer.resources.displayMetrics.heightPixels / 1.25).toInt(), params.height)
        assertEquals(Gravity.BOTTOM, params.gravity)
    }

    @Test
    fun missingOrBadArgumentsAnswerAnErrorAndUnknownMethodsNotImplemented() {
        val dart = dart()
        // Each case is a missing argument, a value outside its enum (ALL, NO_SUCH_EVENT,
        // POPUP_LEFT), or a map lacking a required key (isOptedOut).
        for ((method, arguments) in listOf(
            "acceptAll" to null,
            "acceptAll" to "ALL",
            "saveOptOutForCCPA" to mapOf("consentType" to "EXPLICIT"),
            "track" to mapOf("event" to "NO_SUCH_EVENT"),
            "showFirstLayer" to null,
            "showFirstLayer" to mapOf("bannerSettings" to mapOf("firstLayer" to mapOf("layout" to "POPUP_LEFT"))),
        )) {
            val reply = dart.call(channel, method, arguments) as List<*>
            assertEquals(method, reply[0])
            assertEquals(3, reply.size)
        }
        // After all those errors the channel still answers normally.
        assertTrue(dart.call(channel, "getConsents") is List<*>)
        assertNull(dart.call(channel, "noSuchMethod"))
    }
}
