/*
 * Builds the main try-on screen and the pieces the history screen reuses. The screen keeps the
 * latest generation outcome in remembered state: a picked photo starts TryOnGeneration.run in the
 * screen's coroutine scope, its callback replaces that outcome as it changes, and the outcome
 * chooses between the picker, progress, result and error views. Result actions share the result
 * files or send the held product to Dart through the current plugin.
 */
package app.screens

import android.content.Intent
import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import app.holders.ZentenixConfigurationHolder
import app.tryon.TryOnGeneration
import app.tryon.TryOnOutcome
import app.tryon.model.TryOnError
import app.tryon.model.TryOnResult
import java.io.File
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.productui.ProductUi
import app.resources.ZentenixResources
import app.screensettings.ScreenSettings
import app.state.Composer
import app.tryonconfig.TryOnConfiguration
import coil.compose.AsyncImage
import com.zentenix.flutter.fashionsdk.ui.history.ZentenixHistoryActivity
import android.net.Uri
import app.bridge2.AddToCartClick
import app.bridge2.AddToWishlistClick
import app.events2.PageType
import app.imaging.ShareManager
import com.zentenix.flutter.fashionsdk.ZentenixFashionSdkPlugin
import de.brisaren.mobile.app.R
import watermark.ResourceWatermark

/** The main try-on screen: the product, the photo picker, and the generation's progress and result. */
object TryOnScreen {
    /**
     * Entry point for callers that hold the composer; the content reads the configuration from
     * ZentenixConfigurationHolder when a photo is picked, not from this parameter.
     */
    fun render(
        modifier: Modifier,
        configuration: TryOnConfiguration,
        settings: ScreenSettings,
        resources: ZentenixResources,
        product: ProductUi,
        composer: Composer,
        changed: Int,
    ) = composer.content(changed) { Content(modifier, settings, resources, product) }

    @Composable
    private fun Content(modifier: Modifier, settings: ScreenSettings, resources: ZentenixResources, product: ProductUi) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Null before the first run; it is remembered in this composition only, so leaving the
        // screen loses the last result.
        var outcome by remember { mutableStateOf<TryOnOutcome?>(null) }
        // The picker gives null when the user backs out; then, or with no configuration held,
        // nothing starts and the outcome stays as it was.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { photo ->
            val configuration = ZentenixConfigurationHolder.configuration
            if (photo != null && configuration != null) {
                // The configuration is read when the photo arrives, and each callback from run
                // replaces outcome, which recomposes the screen.
                scope.launch { TryOnGeneration.run(context, configuration, product, photo) { outcome = it } }
            }
        }
        Column(modifier.padding(16.dp)) {
            TopBar(resources.text("title"), resources, settings)
            Text(product.name, Modifier.testTag("product"))
            // Without an image URL the product picture is left out, not replaced.
            if (product.imageUrl != null) {
                AsyncImage(product.imageUrl, product.name, Modifier.fillMaxWidth().height(240.dp))
            }
            Spacer(Modifier.height(16.dp))
            // No outcome, a result and an error all show the picker button; any other outcome
            // counts as in progress and hides it, so no second run can start from here meanwhile.
            when (val current = outcome) {
                null, is TryOnResult, is TryOnError -> {
                    if (current is TryOnResult) {
                        // Each image is read from the local file named by its id, not from a URL.
                        current.images.forEach { ResultImage(TryOnGeneration.resultFile(context, it.imageId)) }
                        ResultActions(current, resources, product)
                    }
                    // The localized error word is joined with the failure's errorType, e.g.
                    // "Something went wrong: " followed by that type in English.
                    if (current is TryOnError) Text(resources.text("error") + ": " + current.failure.errorType, Modifier.testTag("error"))
                    Button({ picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }, Modifier.fillMaxWidth()) {
                        // After an error the button reads retry, otherwise pick; both open the
                        // same image-only picker.
                        Text(resources.text(if (current is TryOnError) "retry" else "pick"))
                    }
                }
                else -> {
                    CircularProgressIndicator()
                    Text(resources.text("processing"))
                }
            }
            // The history screen opens as its own activity from this context.
            TextButton({ context.startActivity(Intent(context, ZentenixHistoryActivity::class.java)) }) {
                Text(resources.text("history"))
            }
        }
    }
}

/** Share the result, or tell Dart that the product goes to the cart or the wishlist. */
@Composable
private fun ResultActions(result: TryOnResult, resources: ZentenixResources, product: ProductUi) {
    val context = LocalContext.current
    val plugin = ZentenixFashionSdkPlugin.current
    Row(Modifier.fillMaxWidth()) {
        TextButton({
            // Each result file becomes a file URI string for the share manager.
            val images = result.images.map { Uri.fromFile(TryOnGeneration.resultFile(context, it.imageId)).toString() }
            ShareManager(context).share(resources.text("share"), PageType.RESULTS, product.skuId, images, ResourceWatermark(R.drawable.zentenix_watermark))
        }) { Text(resources.text("share")) }
        // The cart and wishlist buttons appear only while a product is held, and they send that
        // held product rather than the ProductUi shown here.
        ZentenixConfigurationHolder.product?.let { shown ->
            TextButton({ plugin?.send(AddToCartClick(shown)) }) { Text(resources.text("addToCart")) }
            TextButton({ plugin?.send(AddToWishlistClick(shown)) }) { Text(resources.text("addToWishlist")) }
        }
    }
}

@Composable
internal fun ResultImage(file: File) {
    // Decoded once per file path and reused until the file changes; a missing or unreadable file
    // gives null, and a file rewritten under the same path keeps its old bitmap.
    val bitmap = remember(file) { BitmapFactory.decodeFile(file.path)?.asImageBitmap() }
    // The file name serves as both content description and test tag.
    if (bitmap != null) Image(bitmap, file.name, Modifier.fillMaxWidth().height(320.dp).testTag(file.name))
}

@Composable
internal fun TopBar(title: String, resources: ZentenixResources, settings: ScreenSettings) {
    Row(Modifier.fillMaxWidth()) {
        // The title takes all the width the close button leaves.
        Text(title, Modifier.weight(1f).padding(vertical = 12.dp))
        // Closing runs the host's action from the screen settings, e.g. finish for an activity or
        // dismiss for a sheet.
        TextButton(settings.close) { Text(resources.text("close")) }
    }
}
