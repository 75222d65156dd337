/*
 * Drives the try-on flow end to end under Robolectric. Dart calls on the plug-in channel configure
 * the flow and open the try-on screen, a photo is fed back as an activity result, and the outcome
 * is checked in four places: the stored generations, the Compose UI, the messages sent to Dart,
 * and the requests a local TryOnServer records. Each test builds a MainActivity and a Dart helper
 * on its engine, then calls tryOn, which calls configure before tryOn and returns once the
 * progress text is gone. The server and its base-URL system property belong to one test instance
 * and are torn down in stop.
 */
package app.tryon

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.holders.ZentenixConfigurationHolder
import com.zentenix.flutter.fashionsdk.ZentenixFashionSdkPlugin
import com.zentenix.flutter.fashionsdk.ui.history.ZentenixHistoryActivity
import com.zentenix.flutter.fashionsdk.ui.main.ZentenixActivity
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tryonserver.TryOnServer
import webbridge.WebBridge
import android.content.ComponentName
import android.os.Looper
import app.events2.PageType
import app.imaging.ErrorState
import app.imaging.ShareManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import android.app.PendingIntent
import com.zentenix.fashionsdk.tryon.compose.domain.internal.share.utils.ShareBroadcastReceiver
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.awt.image.BufferedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class TryOnGenerationTest {
    /**
     * An empty rule launches no activity; node lookups search the Compose content of whatever
     * activities the tests build themselves.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Built with 0 as its port argument; its base URL goes into the plug-in's base-URL system
     * property at construction, before any test code runs. JUnit makes a new instance for each
     * test, so each test gets its own server and its own recorded credentials.
     */
    private val server = TryOnServer(0).also { System.setProperty(ZentenixFashionSdkPlugin.BASE_URL_PROPERTY, it.baseUrl()) }
    /**
     * The SynchronousExecutor runs each work item on the thread that enqueues it, so work enqueued
     * by the code under test completes inside the enqueuing call rather than on a background pool.
     */
    init {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(), Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }
    private val channel = ZentenixFashionSdkPlugin.CHANNEL

    @After
    fun stop() {
        server.close()
        // Cleared so this closed server's URL does not stay in the JVM-wide property.
        System.clearProperty(ZentenixFashionSdkPlugin.BASE_URL_PROPERTY)
    }

    /** Opens the try-on from Dart, picks [photo] in it, and waits until the generation ends. */
    private fun tryOn(dart: Dart, main: MainActivity, authentication: Map<String, Any?>, photo: ByteArray, dataProvider: Map<String, Any?>? = null): Activity {
        // configure must come first: it sets the authentication, full-screen mode and the optional
        // data provider; a null dataProvider is passed on as a null entry.
        dart.call(channel, "configure", mapOf("authentication" to authentication, "mode" to "fullScreen", "dataProvider" to dataProvider))
        dart.call(channel, "tryOn", mapOf("skuId" to "sku-1", "catalogName" to "women", "name" to "Red dress"))
        // Robolectric records started activities without launching them, so the try-on activity is
        // built by hand from the intent the main activity started last.
        val tryOn = Robolectric.buildActivity(ZentenixActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        compose.onNodeWithText("Choose a photo").performClick()
        // The photo is written into the cache dir so a file URI can point at it; each call
        // overwrites the same photo.jpg.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg").apply { writeBytes(photo) }
        // Answers the picker that was launched by the click with RESULT_OK and the file's URI as
        // data, as a real picker would.
        shadowOf(tryOn).receiveResult(shadowOf(tryOn).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Returns once the progress text has left the UI, whether the generation succeeded or
        // failed.
        waitFor { compose.onAllNodesWithText("Creating your try-on…").fetchSemanticsNodes().isEmpty() }
        return tryOn
    }

    /**
     * Polls through compose.waitUntil with a 30 000 ms limit and throws when it runs out; the
     * condition may have side effects such as idling the looper, as the share test uses.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(30_000) { condition() }

    /**
     * Reads all stored generations on the IO dispatcher and blocks the test until the read
     * returns.
     */
    private fun stored(main: MainActivity) = runBlocking(Dispatchers.IO) { TryOnGeneration.database(main).generatedImagesDao().all() }

    /**
     * Encodes a size×size JPEG whose left half is pure red and whose right half stays black; with
     * the default 16, columns 0 to 7 are red and 8 to 15 are black.
     */
    private fun jpeg(size: Int = 16): ByteArray = java.io.ByteArrayOutputStream().also {
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until size / 2) for (y in 0 until size) setRGB(x, y, 0xFF0000) }
        ImageIO.write(image, "jpeg", it)
    }.toByteArray()

    @Test
    fun aGenerationIsStoredAndListedOnTheHistoryScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = Dart(main.flutterEngine.dartExecutor)
        // API-key mode: every request must carry the key, which is checked below.
        tryOn(dart, main, mapOf("mode" to "apiKey", "subscriptionId" to "sub-1", "apiKey" to "key-1"), jpeg())

        val stored = stored(main)
        assertEquals(1, stored.size)
        // The result image is tagged with the stored id plus .jpg, both on the result screen
        // checked next and in the history list.
        val result = "${stored[0].id}.jpg"
        compose.onNodeWithTag(result).assertExists()
        // the result is the uploaded photo mirrored: its red half moved to the right
        val bitmap = ImageIO.read(TryOnGeneration.resultFile(main, stored[0].id))
        // shr 16 and 0xFF takes the red channel of the RGB int. At row 8, column 12 lies in the
        // right half and must have red above 200; column 3 lies in the left half and must be below
        // 60.
        assertTrue((bitmap.getRGB(12, 8) shr 16 and 0xFF) > 200 && (bitmap.getRGB(3, 8) shr 16 and 0xFF) < 60)
        // isNotEmpty keeps all() from passing when no request was made at all.
        assertTrue(server.credentials.isNotEmpty() && server.credentials.all { it == "X-Api-Key key-1" })

        // The history screen is built on its own; the wait passes once it shows a node with the
        // same tag.
        Robolectric.buildActivity(ZentenixHistoryActivity::class.java).setup()
        waitFor { compose.onAllNodesWithTag(result).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aFailedOperationIsShownAndSentToDart() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Dart answers the native requestJWT message with token-1, so JWT mode gets a token.
        val dart = Dart(main.flutterEngine.dartExecutor, answers = mapOf("requestJWT" to "token-1"))
        // The photo bytes are plain text, not an image, so the generation cannot succeed.
        tryOn(dart, main, mapOf("mode" to "jwt", "subscriptionId" to "sub-1"), "no image".toByteArray())

        compose.onNodeWithTag("error").assertExists()
        // Exactly one message went to Dart over the web bridge channel: the token request.
        assertEquals(listOf("""{"type":"requestJWT"}"""), dart.messages(WebBridge.CHANNEL))
        // The failure reaches Dart as a single call whose arguments carry the error type.
        assertEquals(mapOf("errorType" to "operationFailed"), dart.calls(channel).single().arguments)
        // the token is asked for once and sent with every request
        assertTrue(server.credentials.all { it == "Bearer token-1" })
        // A failed generation stores nothing.
        assertEquals(0, stored(main).size)
    }

    @Test
    fun withoutATokenFromDartTheUploadFails() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // No answers are set, so the token request gets no token from Dart.
        val dart = Dart(main.flutterEngine.dartExecutor)
        tryOn(dart, main, mapOf("mode" to "jwt", "subscriptionId" to "sub-1"), jpeg())

        // The last call on the plug-in channel reports the upload failure.
        assertEquals(mapOf("errorType" to "uploadPhotoFailed"), dart.calls(channel).last().arguments)
        // The server recorded no credentials, so no request carrying a token or key reached it.
        assertEquals(emptyList<String>(), server.credentials)
    }

    @Test
    fun withDartsDataProviderTheTryOnAsksConsentAndSendsItsMessages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = Dart(main.flutterEngine.dartExecutor, answers = mapOf("obtainUserConsent" to true))
        // The data provider says consent is not yet obtained and lists one earlier image, g1,
        // which later shows up in the delete message.
        val known = mapOf("isUserConsentObtained" to false, "generatedImages" to listOf(mapOf("id" to "g1", "url" to "http://127.0.0.1:9/g1.jpg")))
        tryOn(dart, main, mapOf("mode" to "apiKey", "subscriptionId" to "sub-1", "apiKey" to "key-1"), jpeg(), known)
        compose.onNodeWithText("Add to cart").performClick()
        compose.onNodeWithText("Add to wishlist").performClick()
        Robolectric.buildActivity(ZentenixHistoryActivity::class.java).setup()
        // Invokes the click semantics action directly rather than injecting a touch;
        // onNodeWithText needs exactly one matching node, and the expected deleteGeneratedImages
        // message shows it deletes g1.
        compose.onNodeWithText("Delete").performSemanticsAction(SemanticsActions.OnClick)

        val stored = stored(main).single()
        // Message 1 is addUploadedImages; the regex finds its /uploaded_images/<id> path, and
        // drop(17) strips the 17-character /uploaded_images/ prefix, leaving only the id.
        val uploaded = Regex("/uploaded_images/[\\w-]+").find(dart.messages(WebBridge.CHANNEL)[1])!!.value.drop(17)
        val product = """{"skuId":"sku-1","catalogName":"women","name":"Red dress"}"""
        // The messages must arrive in exactly this order: consent, upload, generation, the two
        // product clicks, then the deletion.
        assertEquals(listOf(
            """{"type":"obtainUserConsent","supplementaryConsents":[]}""",
            """{"type":"addUploadedImages","uploadedImages":[{"id":"$uploaded","url":"${server.baseUrl()}uploaded_images/$uploaded"}]}""",
            """{"type":"addGeneratedImages","productId":"sku-1","generatedImages":[{"id":"${stored.id}","url":"${stored.url}"}]}""",
            """{"type":"addToCartClick","product":$product}""",
            """{"type":"addToWishlistClick","product":$product}""",
            """{"type":"deleteGeneratedImages","generatedImages":[{"id":"g1","url":"http://127.0.0.1:9/g1.jpg"}]}""",
        ), dart.messages(WebBridge.CHANNEL))
    }

    @Test
    fun withoutTheUsersConsentNothingIsUploaded() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Dart refuses consent.
        val dart = Dart(main.flutterEngine.dartExecutor, answers = mapOf("obtainUserConsent" to false))
        tryOn(dart, main, mapOf("mode" to "apiKey", "subscriptionId" to "sub-1", "apiKey" to "key-1"), jpeg(), mapOf("isUserConsentObtained" to false))

        // Only the consent request was sent to Dart.
        assertEquals(1, dart.messages(WebBridge.CHANNEL).size)
        assertEquals(emptyList<String>(), server.credentials)
        // With consent refused, the screen stays on the photo choice.
        compose.onNodeWithText("Choose a photo").assertExists()
    }

    @Test
    fun aSharedResultGoesToTheChooserAndItsShareIsRecorded() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = Dart(main.flutterEngine.dartExecutor)
        // A 200×200 photo, so that the shared image's size can be checked below.
        val tryOn = tryOn(dart, main, mapOf("mode" to "apiKey", "subscriptionId" to "sub-1", "apiKey" to "key-1"), jpeg(200))
        // Drops the analytics from the generation, so the share event is looked up among later
        // events only.
        server.analyticsEvents.clear()
        compose.onNodeWithText("Share").performClick()

        var chooser: Intent? = null
        // the image loader finishes on the main thread
        waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            // Drains started activities one by one until a chooser turns up. generateSequence
            // stops at the first null, so other intents are discarded and the wait tries again
            // after the next idle.
            generateSequence { shadowOf(tryOn).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the actual send intent, whose stream extra is the shared image's URI.
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("de.brisaren.mobile.app.zentenix.tryon.compose.fileprovider", uri.authority)
        // the watermarked copy of the result, as PNG
        val image = ImageIO.read(main.contentResolver.openInputStream(uri))
        // The copy keeps the 200×200 size of the result.
        assertEquals(200 to 200, image.width to image.height)

        // the user picks an app: the chooser reports it to the receiver, which records the share
        val callback = Intent(main, ShareBroadcastReceiver::class.java)
        // FLAG_NO_CREATE returns the PendingIntent already registered for the receiver, or null if
        // there is none, so !! also checks that the share created it. FLAG_MUTABLE lets the
        // EXTRA_CHOSEN_COMPONENT of the sent intent be filled in, as the chooser would.
        PendingIntent.getBroadcast(main, 0, callback, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)!!
            .send(main, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "Send")))
        shadowOf(Looper.getMainLooper()).idle()
        // The event reaches the server asynchronously, so the test waits for it.
        waitFor { server.analyticsEvents.any { "shareEvent" in it } }
        val shared = server.analyticsEvents.single { "shareEvent" in it }
        // The event is passed as the failure message, so a mismatch shows the whole payload.
        assertTrue(shared, """"data":{"type":"shareEvent","pageId":"results","productId":"sku-1","target":"com.example.mail"}""" in shared)

        // an image that does not load leaves nothing to share
        val state = ShareManager(main).share("Share", PageType.RESULTS, "sku-1", listOf("file:///no/such.png"), null)
        waitFor { shadowOf(Looper.getMainLooper()).idle(); state.value is ErrorState }
        assertEquals(ErrorState("There is no images"), state.value)
        // No chooser was started for the failed share.
        assertEquals(null, generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER })
    }
}
