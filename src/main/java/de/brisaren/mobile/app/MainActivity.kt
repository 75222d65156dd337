package de.brisaren.mobile.app

import com.zentenix.flutter.fashionsdk.ZentenixFashionSdkPlugin
import de.brisaren.mobile.app.deep_link.DeepLinkPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

/** The app's start: the Flutter engine with every plug-in of the app, as the generated registrant adds them. */
class MainActivity : FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        flutterEngine.plugins.add(DeepLinkPlugin())
        flutterEngine.plugins.add(ZentenixFashionSdkPlugin())
    }
}
