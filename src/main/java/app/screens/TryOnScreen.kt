package app.screens

import android.content.Intent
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

/** The main try-on screen: the product, the photo picker, and the generation's progress and result. */
object TryOnScreen {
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
        Column(modifier.padding(16.dp)) {
            TopBar(resources.text("title"), resources, settings)
            Text(product.name, Modifier.testTag("product"))
            if (product.imageUrl != null) {
                AsyncImage(product.imageUrl, product.name, Modifier.fillMaxWidth().height(240.dp))
            }
            Spacer(Modifier.height(16.dp))
            Button({ }, Modifier.fillMaxWidth()) { Text(resources.text("pick")) }
            TextButton({ context.startActivity(Intent(context, ZentenixHistoryActivity::class.java)) }) {
                Text(resources.text("history"))
            }
        }
    }
}

@Composable
internal fun TopBar(title: String, resources: ZentenixResources, settings: ScreenSettings) {
    Row(Modifier.fillMaxWidth()) {
        Text(title, Modifier.weight(1f).padding(vertical = 12.dp))
        TextButton(settings.close) { Text(resources.text("close")) }
    }
}
