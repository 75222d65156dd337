/*
 * Runs the raltetia_sdk plugin of MainActivity against a LocalPlacementsServer serving a temporary
 * folder. The folder's files (init.json, experiences.json, fonts, images) shape the server's
 * answers, and the tests inspect the server's request log. Because the SDK exists once per
 * process, tests run in name order: a writes no init.json and init fails; b to e check init, event
 * forwarding and execute; later tests open overlay, bottom-sheet and embedded layouts and click
 * through them via Compose semantics. Helpers idle the main looper and sleep in 20 ms steps until
 * events, requests or texts appear, returning what they have once the tries run out.
 */
package app.raltetia

import android.os.Looper
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent
import com.raltetia.roktsdk.server.LocalPlacementsServer
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import java.io.File
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The SDK is one per process, as in the app: these run in order, the first init failing. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = [DeviceTypeface::class])
class RoktPluginTest {
    /**
     * JUnit makes a new instance per test, so every test gets a new folder and, through the lazy
     * server, a new server.
     */
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Built on first use; setting placements.base.url points the app at this server, so the
     * property must be set before MainActivity starts.
     */
    private val server by lazy { LocalPlacementsServer(folder.root).also { System.setProperty("placements.base.url", it.baseUrl) } }
    /** A font of the device: Robolectric's copy of Android's system fonts. */
    private val font = javaClass.getResourceAsStream("/fonts/AndroidClock.ttf")!!.readBytes()

    @After
    fun stop() = server.close()

    private lateinit var main: MainActivity

    /**
     * Touching baseUrl forces the lazy server, and with it the property, into place before the
     * activity is built. The listen call on the events channel lets the plugin's events reach the
     * messages Dart records.
     */
    private fun start(): Pair<MainActivity, Dart> {
        server.baseUrl
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main = activity
        val dart = Dart(activity.flutterEngine.dartExecutor)
        dart.call("raltetia_sdk/events", "listen")
        return activity to dart
    }

    /**
     * Each received message pairs a channel with its payload; event payloads are lists whose first
     * element is the event map.
     */
    private fun Dart.events() = received.filter { it.first == "raltetia_sdk/events" }.map { (it.second as List<*>)[0] }

    /**
     * Tries up to 500 times, idling the looper and sleeping 20 ms each time, and returns as soon
     * as count events have arrived; otherwise it returns what there is, so the assertion shows the
     * actual events.
     */
    private fun Dart.await(count: Int): List<Any?> {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (events().size >= count) return events()
            Thread.sleep(20)
        }
        return events()
    }

    private fun initialize(dart: Dart) =
        dart.call("raltetia_sdk", "initialize", mapOf("roktTagId" to "tag-1", "appVersion" to "1.0"))

    /** Each init is the SDK's server part for that init: it points the SDK at this test's server. */
    private fun initialized(): Dart {
        File(folder.root, "init.json").writeText("""{"status":true}""")
        val (_, dart) = start()
        initialize(dart)
        // Waits until the SDK reports itself initialised, idling the looper between checks;
        // received is then cleared, so later assertions see only events caused by the test's own
        // calls.
        repeat(500) { if (!Rokt.roktImplementation.isSdkInitialised()) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) } }
        dart.received.clear()
        return dart
    }

    private fun Dart.failures(count: Int): List<Any?> {
        // Only PlacementFailure events for view Checkout count, so init events are ignored.
        val failures = { events().filter { (it as Map<*, *>)["event"] == "PlacementFailure" && it["viewName"] == "Checkout" } }
        repeat(500) { if (failures().size < count) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) } }
        return failures()
    }

    /**
     * Builds one plugin of the experiences answer. The layout is JSON inside a string, so
     * JSONObject.quote escapes it. Location1 is the selector an embedded placeholder key must
     * match.
     */
    private fun plugin(id: String, layout: String, slots: String = "") =
        """{"id":"$id","instanceGuid":"g-$id","token":"t-$id","targetElementSelector":"Location1","config":{"layout":${org.json.JSONObject.quote(layout)},"slots":[$slots]}}"""

    private val text = { value: String -> """{"type":"BasicText","node":{"value":"$value"}}""" }
    /**
     * With duration 0, the fade between offers takes no time.
     */
    private val distribution = """{"type":"OneByOneDistribution","node":{"transition":{"type":"FadeInOut","settings":{"duration":0}}}}"""

    /**
     * Two offers, each a picture (alt "Offer N", requested from images/) and a positive and a negative
     * response; the second offer's positive response opens a link.
     */
    private val slots = (1..2).joinToString(",") { n ->
        val option = { key: String, positive: Boolean ->
            val action = if (positive && n == 2) """"Url","url":"{base}offer2"""" else "\"CaptureOnly\""
            """"$key":{"id":"$key$n","action":$action,"instanceGuid":"g-$key$n","token":"t-$key$n","signalType":"SignalResponse","shortLabel":"$key","longLabel":"$key","isPositive":$positive}"""
        }
        // A response button labelled by a RichText child, which click can find by that label.
        val response = { key: String, label: String -> """{"type":"CreativeResponse","node":{"responseKey":"$key","children":[{"type":"RichText","node":{"value":"$label"}}]}}""" }
        """{"instanceGuid":"g-s$n","token":"t-s$n","offer":{"campaignId":"c$n","creativeId":"cr$n","creative":{"referralCreativeId":"r$n",""" +
            """"instanceGuid":"g-c$n","token":"t-c$n","responseOptions":{${option("positive", true)},${option("negative", false)}},"copy":{},""" +
            """"images":{"picture":{"light":"{base}images/offer$n.png","dark":"{base}images/offer$n.png","alt":"Offer $n","title":"Offer"}},"links":{},"icons":{}}},""" +
            """"layoutVariant":{"layoutVariantId":"v$n","moduleName":"offer","layoutVariantSchema":{"type":"Column","node":{"children":[""" +
            """{"type":"DataImage","node":{"imageKey":"picture"}},${response("positive", "Yes")},${response("negative", "No")}]}}}}"""
    }

    @Test
    fun a_initFailingOnAServerErrorSendsStatusFalse() {
        val (_, dart) = start()
        assertEquals(listOf(null), initialize(dart))
        // InitComplete's status arrives as the string false, not a boolean.
        assertEquals(listOf(mapOf("event" to "InitComplete", "status" to "false")), dart.await(1))
        // Waits up to 100 tries of 20 ms for a diagnostics request, then reads the code field from
        // the body of the first one.
        repeat(100) { if (server.requests.none { it.first == "v1/diagnostics" }) Thread.sleep(20) }
        assertEquals("INIT", Regex("\"code\":\"(\\w+)\"").find(server.requests.first { it.first == "v1/diagnostics" }.second)?.groupValues?.get(1))
    }

    @Test
    fun b_initDownloadsTheFontsTheAnswerNamesAndSendsStatusTrue() {
        File(folder.root, "fonts").mkdir()
        File(folder.root, "fonts/Shop.ttf").writeBytes(font)
        File(folder.root, "init.json").writeText(
            """{"status":true,"version":"3","fonts":[{"family":"Shop","url":"{base}fonts/Shop.ttf","postScriptName":"Shop-Regular","fontName":"Shop","weight":"700","style":"Italic","fileName":"Shop.ttf"}]}""",
        )
        val (activity, dart) = start()
        initialize(dart)
        assertEquals(listOf(mapOf("event" to "InitComplete", "status" to "true")), dart.await(1))
        // The font is saved under rokt_widget in the app's files, named by its postScriptName
        // rather than its fileName, with the bytes the server served.
        assertArrayEquals(font, File(activity.filesDir, "rokt_widget/Shop-Regular").readBytes())
        val store = Rokt.roktImplementation.appProvider.fontFamilyStore
        assertEquals(mapOf("Shop" to "Shop.ttf"), store.fontFileNames)
        assertEquals("Shop-Regular", store.loadedFonts.getValue("Shop").single().fontPostscriptName)
        // Leaving out diagnostics, the server saw exactly the init request followed by one font
        // download.
        assertEquals(listOf("v1/init", "fonts/Shop.ttf"), server.requests.map { it.first }.filter { it != "v1/diagnostics" })
    }

    @Test
    fun c_eachSdkEventReachesDartAsAMap() {
        File(folder.root, "init.json").writeText("""{"status":true}""")
        val (_, dart) = start()
        // Init runs only if an earlier test in this process has not already initialised the SDK.
        if (!Rokt.roktImplementation.isSdkInitialised()) initialize(dart)
        repeat(500) { if (!Rokt.roktImplementation.isSdkInitialised()) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) } }
        dart.received.clear()
        // The listeners registered under DEFAULT_ROKT_INIT_EVENT are called directly with each
        // event, with no placement involved.
        val listeners = Rokt.roktImplementation.applicationStateRepository.getAllEventListener("DEFAULT_ROKT_INIT_EVENT")
        listOf(
            RoktEvent.ShowLoadingIndicator,
            RoktEvent.PlacementReady("p1"),
            RoktEvent.FirstPositiveEngagement("p1") {},
            RoktEvent.PlacementFailure(),
            RoktEvent.HideLoadingIndicator,
        ).forEach { event -> listeners.forEach { it.onEvent(event) } }
        // takeLast(5) drops events left from init. Each map holds only the fields its event has;
        // for example PlacementFailure() carries no placementId.
        assertEquals(
            listOf(
                mapOf("event" to "ShowLoadingIndicator"),
                mapOf("event" to "PlacementReady", "placementId" to "p1"),
                mapOf("event" to "FirstPositiveEngagement", "placementId" to "p1"),
                mapOf("event" to "PlacementFailure"),
                mapOf("event" to "HideLoadingIndicator"),
            ),
            dart.await(5).takeLast(5),
        )
    }

    @Test
    fun d_executeSendsTheExperiencesRequestAndAnEmbeddedLayoutWithNoPlaceholderOrABadLayoutFails() {
        val dart = initialized()
        File(folder.root, "experiences.json").writeText(
            """{"sessionId":"s-1","plugins":[${plugin("p1", """{"breakpoints":{},"layout":{"type":"Column","node":{"children":[]}}}""")},""" +
                """${plugin("p2", """{"breakpoints":{},"layout":{"type":"Carousel","node":{}}}""")}]}""",
        )
        // The attributes and colorMode are forwarded in the experiences request body, read back
        // below by regex.
        val reply = dart.call("raltetia_sdk", "execute", mapOf("viewName" to "Checkout", "attributes" to mapOf("email" to "a@b.c"), "colorMode" to "DARK"))
        assertEquals(listOf(null), reply)
        // p1's Column has no placeholder to be shown in, and p2's Carousel node is empty, so both
        // fail; distinct removes repeated failures of one placement.
        assertEquals(listOf("p1", "p2"), dart.failures(2).map { (it as Map<*, *>)["placementId"] }.distinct())
        val request = server.requests.first { it.first == "v1/experiences" }.second
        // Each key's value is pulled from the request body by a regex for a JSON string; a missing
        // key gives null in the list.
        assertEquals(listOf("Checkout", "a@b.c", "DARK"), listOf("pageIdentifier", "email", "colorMode").map { Regex("\"$it\":\"([^\"]*)\"").find(request)?.groupValues?.get(1) })
    }

    @Test
    fun e_executeOnAServerErrorFallsBackToTheLegacyEngineWhoseFailureReachesDart() {
        val dart = initialized()
        // No experiences.json is written, so the server errors, and the fallback engine's failure
        // arrives as the single PlacementFailure for Checkout.
        dart.call("raltetia_sdk", "execute", mapOf("viewName" to "Checkout"))
        assertEquals(listOf(mapOf("event" to "PlacementFailure", "viewName" to "Checkout")), dart.failures(1))
    }

    /** Executes an overlay (or another outer [type]) of a text, a close button and the offers, one at a time. */
    private fun executeOverlay(type: String = "Overlay"): Dart {
        val dart = initialized()
        val close = """{"type":"CloseButton","node":{"children":[${text("Close")}]}}"""
        // The backdrop is the only clickable node holding Hello, which is why closing by Hello in
        // test h taps the backdrop.
        val overlay = """{"breakpoints":{},"layout":{"type":"$type","node":{"allowBackdropToClose":true,"children":[${text("Hello")},$close,$distribution]}}}"""
        File(folder.root, "experiences.json").writeText("""{"sessionId":"s-1","plugins":[${plugin("p1", overlay, slots)}]}""")
        dart.call("raltetia_sdk", "execute", mapOf("viewName" to "Checkout"))
        return dart
    }

    /** The texts and pictures' descriptions shown, and the pictures requested from the server. */
    private val shown = listOf("Close", "Hello", "No", "Offer 1", "Yes")

    /**
     * The image paths requested so far, each listed once.
     */
    private fun pictures() = server.requests.map { it.first }.filter { it.startsWith("images/") }.distinct()

    private fun Dart.awaitEvent(event: Map<String, String>): Boolean {
        // Tries 200 times at 20 ms, then answers whether a map equal in all keys and values was
        // among the events.
        repeat(200) { if (event !in events()) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) } }
        return event in events()
    }

    @Test
    fun g_executeWithAnOverlayStartsItsActivityWhichShowsTheLayoutAndTheFirstOfferAndIsReady() {
        val dart = executeOverlay()
        // startedActivityTexts also records the activity that click acts on, so it must run before
        // any click.
        assertEquals(OverlayActivity::class.java.name to shown, startedActivityTexts())
        assertEquals(true, dart.awaitEvent(mapOf("event" to "PlacementReady", "viewName" to "Checkout", "placementId" to "p1")))
        // Filtering on Loading keeps the show and hide events in the order they came.
        assertEquals(listOf("ShowLoadingIndicator", "HideLoadingIndicator"), dart.events().map { (it as Map<*, *>)["event"] }.filter { "Loading" in it as String })
        // The picture request can come after the texts appear, so it is polled for.
        repeat(200) { if (pictures().isEmpty()) Thread.sleep(20) }
        assertEquals(listOf("images/offer1.png"), pictures())
    }

    @Test
    fun i_executeWithABottomSheetStartsItsActivityWhichShowsTheLayoutAndTheFirstOffer() {
        executeOverlay("BottomSheet")
        // The sheet's scrim is described by Compose's own text.
        assertEquals(BottomSheetActivity::class.java.name to (shown + "Close sheet").sorted(), startedActivityTexts())
    }

    @Test
    fun j_executeWithAnEmbeddedLayoutShowsItInThePlatformViewOfItsPlaceholder() {
        val dart = initialized()
        val layout = """{"breakpoints":{},"layout":{"type":"Column","node":{"children":[${text("Hello")},$distribution]}}}"""
        File(folder.root, "experiences.json").writeText("""{"sessionId":"s-1","plugins":[${plugin("p1", layout, slots)}]}""")
        // Platform view 1 of the plugin's type is created first, so the placeholder Location1
        // given to execute has a view to map to.
        dart.call("flutter/platform_views", "create", mapOf("id" to 1, "viewType" to RoktPlugin.VIEW_TYPE, "params" to emptyMap<String, Any>()))
        dart.call("raltetia_sdk", "execute", mapOf("viewName" to "Checkout", "placeholders" to mapOf("Location1" to 1)))
        // The embedded layout is drawn in main's own window, not in a new activity.
        repeat(500) { if (texts(main).isEmpty()) Thread.sleep(20) }
        // This layout has no CloseButton, so it shows the overlay's texts without Close.
        assertEquals(shown - "Close", texts(main))
    }

    @Test
    fun k_aResponseSendsItsEngagementsAndSignalAndMovesToTheNextOfferTheLastOneCompleting() {
        val dart = executeOverlay()
        startedActivityTexts()
        // Builds the expected event maps for the given names, for view Checkout and placement p1.
        val events = { names: List<String> -> names.map { mapOf("event" to it, "viewName" to "Checkout", "placementId" to "p1") } }
        click("Yes")
        assertEquals(true, events(listOf("OfferEngagement", "PositiveEngagement", "FirstPositiveEngagement")).all { dart.awaitEvent(it) })
        // The response's signal carries the session id as parentGuid and offer 1's positive option
        // guid as instanceGuid.
        assertEquals(listOf("s-1", "g-positive1"), sentEvent(7, "parentGuid", "instanceGuid"))
        repeat(200) { if ("Offer 2" !in texts(started)) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) } }
        // After the response only the offer changes: Offer 1's picture description is replaced by
        // Offer 2's, and the other texts stay.
        assertEquals(shown.map { it.replace("Offer 1", "Offer 2") }, texts(started))
        click("No")
        // A response on the last offer completes the placement.
        assertEquals(true, dart.awaitEvent(events(listOf("PlacementCompleted")).single()))
    }

    @Test
    fun m_aResponseWithALinkOpensItInACustomTab() {
        executeOverlay()
        startedActivityTexts()
        click("Yes")
        repeat(200) { if ("Offer 2" !in texts(started)) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) } }
        click("Yes")
        // The link comes from offer 2's positive Url option; the Custom Tabs session extra shows
        // it was opened as a custom tab.
        val tab = shadowOf(started).nextStartedActivity
        assertEquals(listOf(android.content.Intent.ACTION_VIEW, server.baseUrl + "offer2", true), listOf(tab.action, tab.dataString, tab.hasExtra(CustomTabsIntent.EXTRA_SESSION)))
    }

    @Test
    fun l_theCloseButtonClosesThePlacementSendingPlacementClosed() {
        closeOverlayBy("Close")
        // Closing by the button sends a dismissal whose value names the button.
        assertEquals(listOf("CLOSE_BUTTON"), sentEvent(8, "value"))
    }

    /** Opens the overlay and clicks [label] in it: PlacementClosed reaches Dart and the overlay finishes. */
    private fun closeOverlayBy(label: String) {
        val dart = executeOverlay()
        startedActivityTexts()
        click(label)
        assertEquals(true, dart.awaitEvent(mapOf("event" to "PlacementClosed", "viewName" to "Checkout", "placementId" to "p1")))
        // The activity may finish after the event reaches Dart, so isFinishing is polled before
        // the assertion.
        repeat(200) { if (!started.isFinishing) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) } }
        assertEquals(true, started.isFinishing)
    }

    /** The [keys]' values in the first event of [type] sent to the server, once it is sent (8 a dismissal, 7 a response's signal). */
    private fun sentEvent(type: Int, vararg keys: String): List<String?> {
        // Finds the first events request whose body contains the given eventType. The loop waits
        // up to 200 tries of 20 ms, and !! then fails the test if none was sent.
        val event = { server.requests.firstOrNull { it.first == "v1/events" && "\"eventType\":$type" in it.second }?.second }
        repeat(200) { if (event() == null) Thread.sleep(20) }
        return keys.map { Regex("\"$it\":\"([^\"]*)\"").find(event()!!)?.groupValues?.get(1) }
    }

    /** The texts and pictures' descriptions that an activity shows, sorted. */
    private fun texts(activity: android.app.Activity) = semanticsNodes(activity).flatMap {
        // Both Text and ContentDescription are gathered, so a picture's alt text counts as shown.
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }.sorted()

    /** Clicks the clickable node of the started activity that holds [label]. */
    private fun click(label: String) {
        // semanticsNodes lists parents before children, so last picks the deepest clickable match,
        // and a button wins over a clickable container enclosing it.
        val node = semanticsNodes(started).last { SemanticsActions.OnClick in it.config && label in texts(it) }
        // The OnClick action is invoked directly, then the looper is idled so its effects run
        // before the caller continues.
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Gathers Text from the node and all its descendants, so a button matches the label of its
     * RichText child; descriptions are not included here.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    private lateinit var started: android.app.Activity

    /** The Compose nodes an activity shows, once its work is done. */
    private fun semanticsNodes(activity: android.app.Activity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        // Walks the view tree level by level from the decor view until a level is empty and keeps
        // the Compose roots. It then walks each root's unmerged semantics tree the same way, so
        // nested texts stay separate nodes.
        return generateSequence(listOf<android.view.View>(activity.window.decorView)) { views -> views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().flatMap { root ->
                generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { nodes -> nodes.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
            }.toList()
    }

    /** The activity that execute started, started with its intent: its name and the texts it shows. */
    private fun startedActivityTexts(): Pair<String, List<String>> {
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        var intent: android.content.Intent? = null
        // nextStartedActivity consumes the recorded intent; while none is recorded yet, the null
        // branch idles the looper and sleeps before the next try.
        repeat(500) { if (intent == null) intent = app.nextStartedActivity ?: null.also { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<android.app.Activity>, intent).setup().get()
        started = activity
        // Waits up to 500 tries of 20 ms for the activity to show any text.
        repeat(500) { if (texts(activity).isEmpty()) Thread.sleep(20) }
        return intent!!.component!!.className to texts(activity)
    }

    @Test
    fun h_aTapOnTheOverlaysBackdropClosesItSendingItsDismissalAndPlacementClosed() {
        closeOverlayBy("Hello")
        // A backdrop tap sends a dismissal with value DISMISSED, the session id as parentGuid and
        // the plugin's guid g-p1 as instanceGuid.
        assertEquals(listOf("s-1", "g-p1", "DISMISSED"), sentEvent(8, "parentGuid", "instanceGuid", "value"))
    }
}
