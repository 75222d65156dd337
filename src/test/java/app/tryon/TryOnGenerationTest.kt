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
import java.awt.image.BufferedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class TryOnGenerationTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = TryOnServer(0).also { System.setProperty(ZentenixFashionSdkPlugin.BASE_URL_PROPERTY, it.baseUrl()) }
    private val channel = ZentenixFashionSdkPlugin.CHANNEL

    @After
    fun stop() {
        server.close()
        System.clearProperty(ZentenixFashionSdkPlugin.BASE_URL_PROPERTY)
    }

    /** Opens the try-on from Dart, picks [photo] in it, and waits until the generation ends. */
    private fun tryOn(dart: Dart, main: MainActivity, authentication: Map<String, Any?>, photo: ByteArray): Activity {
        dart.call(channel, "configure", mapOf("authentication" to authentication, "mode" to "fullScreen"))
        dart.call(channel, "tryOn", mapOf("skuId" to "sku-1", "catalogName" to "women", "name" to "Red dress"))
        val tryOn = Robolectric.buildActivity(ZentenixActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        compose.onNodeWithText("Choose a photo").performClick()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg").apply { writeBytes(photo) }
        shadowOf(tryOn).receiveResult(shadowOf(tryOn).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { compose.onAllNodesWithText("Creating your try-on…").fetchSemanticsNodes().isEmpty() }
        return tryOn
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(30_000) { condition() }

    private fun stored(main: MainActivity) = runBlocking(Dispatchers.IO) { TryOnGeneration.database(main).generatedImagesDao().all() }

    private fun jpeg(): ByteArray = java.io.ByteArrayOutputStream().also {
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 8) for (y in 0 until 16) setRGB(x, y, 0xFF0000) }
        ImageIO.write(image, "jpeg", it)
    }.toByteArray()

    @Test
    fun aGenerationIsStoredAndListedOnTheHistoryScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = Dart(main.flutterEngine.dartExecutor)
        tryOn(dart, main, mapOf("mode" to "apiKey", "subscriptionId" to "sub-1", "apiKey" to "key-1"), jpeg())

        val stored = stored(main)
        assertEquals(1, stored.size)
        val result = "${stored[0].id}.jpg"
        compose.onNodeWithTag(result).assertExists()
        // the result is the uploaded photo mirrored: its red half moved to the right
        val bitmap = ImageIO.read(TryOnGeneration.resultFile(main, stored[0].id))
        assertTrue((bitmap.getRGB(12, 8) shr 16 and 0xFF) > 200 && (bitmap.getRGB(3, 8) shr 16 and 0xFF) < 60)
        assertTrue(server.credentials.isNotEmpty() && server.credentials.all { it == "X-Api-Key key-1" })

        Robolectric.buildActivity(ZentenixHistoryActivity::class.java).setup()
        waitFor { compose.onAllNodesWithTag(result).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aFailedOperationIsShownAndSentToDart() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = Dart(main.flutterEngine.dartExecutor, answers = mapOf("requestJWT" to "token-1"))
        tryOn(dart, main, mapOf("mode" to "jwt", "subscriptionId" to "sub-1"), "no image".toByteArray())

        compose.onNodeWithTag("error").assertExists()
        assertEquals(listOf("""{"type":"requestJWT"}"""), dart.messages(WebBridge.CHANNEL))
        assertEquals(mapOf("errorType" to "operationFailed"), dart.calls(channel).single().arguments)
        // the token is asked for once and sent with every request
        assertTrue(server.credentials.all { it == "Bearer token-1" })
        assertEquals(0, stored(main).size)
    }

    @Test
    fun withoutATokenFromDartTheUploadFails() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = Dart(main.flutterEngine.dartExecutor)
        tryOn(dart, main, mapOf("mode" to "jwt", "subscriptionId" to "sub-1"), jpeg())

        assertEquals(mapOf("errorType" to "uploadPhotoFailed"), dart.calls(channel).last().arguments)
        assertEquals(emptyList<String>(), server.credentials)
    }
}
