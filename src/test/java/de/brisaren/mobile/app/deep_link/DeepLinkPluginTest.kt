/*
 * Checks the deep link plugin's channel. DeepLink#getInitialLink answers with the link from the
 * launch intent once and then null. A "deeplink" extra takes precedence over the intent data, and
 * intents that are not ACTION_VIEW carry no link. A VIEW intent delivered to the running activity
 * is pushed to Dart as onLinkSuccess, and an unknown method gets the null envelope for not
 * implemented.
 */
package de.brisaren.mobile.app.deep_link

import android.content.Intent
import android.net.Uri
import de.brisaren.mobile.app.Dart
import de.brisaren.mobile.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkPluginTest {
    private val channel = "de.brisaren.mobile.app.deep_link"

    private fun start(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    @Test
    fun initialLinkIsTheViewIntentsDataOnce() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/p/1"))
            .putExtra(Intent.EXTRA_REFERRER, "https://search.example")
        val dart = Dart(start(intent).get().flutterEngine.dartExecutor)

        assertEquals(
            listOf(mapOf("link" to "https://shop.example/p/1", "referrer" to "https://search.example")),
            dart.call(channel, "DeepLink#getInitialLink"),
        )
        // The initial link is consumed by the first call, so asking again gives null.
        assertEquals(listOf(null), dart.call(channel, "DeepLink#getInitialLink"))
    }

    @Test
    fun deeplinkExtraWinsAndOtherIntentsHaveNoLink() {
        val withExtra = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/p/1")).putExtra("deeplink", "app://cart")
        // The "deeplink" extra is returned instead of the VIEW intent's URI.
        assertEquals(listOf(mapOf("link" to "app://cart")), Dart(start(withExtra).get().flutterEngine.dartExecutor).call(channel, "DeepLink#getInitialLink"))

        val main = Intent(Intent.ACTION_MAIN, Uri.parse("https://shop.example/p/1"))
        // ACTION_MAIN carries no link even when it has data.
        assertEquals(listOf(null), Dart(start(main).get().flutterEngine.dartExecutor).call(channel, "DeepLink#getInitialLink"))
    }

    @Test
    fun linkWhileRunningIsSentToDart() {
        val controller = start(Intent(Intent.ACTION_MAIN))
        val dart = Dart(controller.get().flutterEngine.dartExecutor)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/p/2")))
        // Only the VIEW intent produces a call; the MAIN intent that follows sends nothing.
        controller.newIntent(Intent(Intent.ACTION_MAIN))

        val calls = dart.calls(channel)
        assertEquals(listOf("onLinkSuccess"), calls.map { it.method })
        assertEquals(mapOf("link" to "https://shop.example/p/2"), calls[0].arguments)
    }

    @Test
    fun unknownMethodIsNotImplemented() {
        // A null reply, as opposed to listOf(null), means the method is not implemented.
        assertNull(Dart(start(Intent(Intent.ACTION_MAIN)).get().flutterEngine.dartExecutor).call(channel, "DeepLink#other"))
    }
}
