/*
 * Sets up the Flutter engine for the app's activity. It readies WorkManager, starts the Flutter
 * loader, attaches the native plug-ins, registers the on-site message view factory and begins
 * passing the device locales to Dart. configureFlutterEngine must run before
 * onConfigurationChanged, because the latter uses the lateinit localeManager that the former
 * creates.
 */
package de.brisaren.mobile.app

import android.content.res.Configuration
import androidx.work.Configuration as WorkConfiguration
import androidx.work.WorkManager
import app.locale.LocaleManager
import app.plugin.ConsentPlugin
import app.raltetia.RoktPlugin
import app.tryon.storage.DatabaseTask
import com.adjust.sdk.flutter.AdjustSdk
import com.chyiiiiiiiiiiiiii.zendesk_messaging.ZendeskMessaging
import com.selviren.mobile.sdk.core.natives.browser.TaskRunnable
import com.selviren.mobile.sdk.flutter.MobileSdkFlutterPlugin
import com.zentenix.flutter.fashionsdk.ZentenixFashionSdkPlugin
import de.brisaren.mobile.app.deep_link.DeepLinkPlugin
import de.brisaren.mobile.app.iovation_device_risk.IovationDeviceRiskPlugin
import de.brisaren.mobile.app.risk_ident.RiskIdentPlugin
import de.brisaren.mobile.app.screenshot_action_detector.ScreenshotActionDetectorPlugin
import de.brisaren.mobile.app.trusted_web_activity.trusted_web_activity.TrustedWebActivityPlugin
import firebase.AnalyticsPlugin
import firebase.CrashlyticsPlugin
import firebase.RemoteConfigPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin

/** The app's start: the Flutter engine with every plug-in of the app, as the generated registrant adds them. */
class MainActivity : FlutterActivity() {
    private lateinit var localeManager: LocaleManager

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // WorkManager runs the plug-ins' work (the try-on's analytics upload); no library manifest
        // that would start it is merged here.
        if (!WorkManager.isInitialized()) WorkManager.initialize(applicationContext, WorkConfiguration.Builder().build())
        val flutterLoader = flutterEngine.flutterLoader
        // The loader starts initialising before any plug-in is attached, with a DatabaseTask built
        // on the loader and the application context.
        flutterLoader.startInitialization(this, DatabaseTask(6, flutterLoader, applicationContext))
        // Each add attaches its plug-in to the engine at once, which is why WorkManager is readied
        // above first.
        flutterEngine.plugins.add(DeepLinkPlugin())
        flutterEngine.plugins.add(IovationDeviceRiskPlugin())
        flutterEngine.plugins.add(RiskIdentPlugin())
        flutterEngine.plugins.add(ScreenshotActionDetectorPlugin())
        flutterEngine.plugins.add(TrustedWebActivityPlugin())
        flutterEngine.plugins.add(ConsentPlugin())
        flutterEngine.plugins.add(AnalyticsPlugin())
        flutterEngine.plugins.add(CrashlyticsPlugin())
        flutterEngine.plugins.add(RemoteConfigPlugin())
        flutterEngine.plugins.add(AdjustSdk())
        flutterEngine.plugins.add(MobileSdkFlutterPlugin())
        flutterEngine.plugins.add(ZendeskMessaging())
        flutterEngine.plugins.add(ZentenixFashionSdkPlugin())
        flutterEngine.plugins.add(RoktPlugin())
        // The web-view plug-in; its instance manager's clean-up task is case 18 of the runnable group.
        flutterEngine.plugins.add(WebViewFlutterPlugin { TaskRunnable(it, 18) })
        // Dart creates these views by the VIEW_TYPE string, so it must match the view type the
        // Dart side requests; the factory sends its messages through the engine's Dart executor.
        flutterEngine.platformViewsController.registerViewFactory(
            OnSiteMessageViewFactory.VIEW_TYPE,
            OnSiteMessageViewFactory(this, flutterEngine.dartExecutor)
        )
        // Created only once the engine exists, since it needs the engine's localization channel.
        localeManager = LocaleManager(this, flutterEngine.localizationChannel)
        // Sends the current locales straight away, so Dart has them before any configuration
        // change.
        localeManager.updateLocales(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the new configuration's locales once the base class has handled the change.
        localeManager.updateLocales(newConfig)
    }
}
