/*
 * Draws the try-on history from two sources: results stored on the device, read as a flow from
 * TryOnGeneration, and images Dart reported, held in ImageStateHolder. A Dart image whose id is
 * already among the stored ones is left out, so it shows once, from the local file. Deleting a
 * Dart image tells the plugin and removes it from the shared state flow; stored results get no
 * delete button here.
 */
package app.screens

import app.bridge2.DeleteGeneratedImages
import app.dataprovider.PlatformZentenixHistoryImage
import com.zentenix.flutter.fashionsdk.ZentenixFashionSdkPlugin
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.imagestate.ImageStateHolder
import app.tryon.TryOnGeneration
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ZentenixResources
import app.screensettings.ScreenSettings
import app.state.Composer
import app.tryonconfig.TryOnConfiguration
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers

/** The history screen: the try-on results, newest first. */
object HistoryScreen {
    /**
     * Entry point for callers that hold the composer and change flags, which content passes on to
     * Content.
     */
    fun render(
        modifier: Modifier,
        configuration: TryOnConfiguration,
        settings: ScreenSettings,
        resources: ZentenixResources,
        composer: Composer,
        changed: Int,
    ) = composer.content(changed) { Content(modifier, configuration, settings, resources) }

    @Composable
    private fun Content(modifier: Modifier, configuration: TryOnConfiguration, settings: ScreenSettings, resources: ZentenixResources) {
        val context = LocalContext.current
        // both lists change on the main thread, where the list is laid out, whichever thread they come from
        val stored by remember { TryOnGeneration.history(context) }.collectAsState(emptyList(), Dispatchers.Main)
        val fromDart by ImageStateHolder.generatedImages.collectAsState(Dispatchers.Main)
        Column(modifier.padding(16.dp)) {
            TopBar(resources.text("history"), resources, settings)
            // The empty text shows only when both sources are empty; the list below is still
            // composed, just with no items.
            if (stored.isEmpty() && fromDart.isEmpty()) Text(resources.text("empty"))
            LazyColumn {
                // Stored results are keyed by id and drawn from their saved file; a file that
                // cannot be decoded draws nothing.
                items(stored, key = { it.id }) { ResultImage(TryOnGeneration.resultFile(context, it.id)) }
                // Example: stored ids a and b, Dart ids b and c: the list shows a and b from
                // files, then c from its URL; the filter keeps the list keys unique across both
                // sources.
                items(fromDart.filter { known -> stored.none { it.id == known.id } }, key = { it.id }) {
                    AsyncImage(it.url, it.id, Modifier.fillMaxWidth().height(320.dp).padding(vertical = 4.dp))
                    // Dart's data provider keeps these: it is told of the deletion
                    TextButton({
                        // With no current plugin nothing is sent, but the image is still removed
                        // locally below.
                        ZentenixFashionSdkPlugin.current?.send(DeleteGeneratedImages(arrayListOf(PlatformZentenixHistoryImage(it.id, it.url))))
                        // Assigning a new list without the item recomposes this screen without it.
                        ImageStateHolder.generatedImages.value -= it
                    }) { Text(resources.text("delete")) }
                }
            }
        }
    }
}
