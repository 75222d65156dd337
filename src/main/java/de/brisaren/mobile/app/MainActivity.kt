package de.brisaren.mobile.app

import android.content.res.Configuration
import app.locale.LocaleManager
import com.adjust.sdk.flutter.AdjustSdk
import de.brisaren.mobile.app.deep_link.DeepLinkPlugin
import firebase.AnalyticsPlugin
import firebase.CrashlyticsPlugin
import firebase.RemoteConfigPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

/** The app's start: the Flutter engine with every plug-in of the app, as the generated registrant adds them. */
class MainActivity : FlutterActivity() {
    private lateinit var localeManager: LocaleManager

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        flutterEngine.plugins.add(DeepLinkPlugin())
        flutterEngine.plugins.add(AnalyticsPlugin())
        flutterEngine.plugins.add(CrashlyticsPlugin())
        flutterEngine.plugins.add(RemoteConfigPlugin())
        flutterEngine.plugins.add(AdjustSdk())
        localeManager = LocaleManager(this, flutterEngine.localizationChannel)
        localeManager.updateLocales(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeManager.updateLocales(newConfig)
    }
}
