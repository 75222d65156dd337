/*
 * Bridges Dart and the native try-on screens over one method channel. `configure` decodes Dart
 * maps through kotlinx.serialization into the configuration and try-on settings, and stores them,
 * with the initial images, in global holders. `tryOn` and `openHistory` then read those holders
 * and the attached activity to start a full-screen activity or show a bottom sheet. The attached
 * instance is published in `current`, through which native code asks Dart for a JWT or consent
 * over a WebBridge and reports errors and actions. Values cross in both directions by converting
 * between plain maps and lists and JsonElement trees.
 */
package com.zentenix.flutter.fashionsdk

import analytics.AnalyticsService
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import androidx.compose.runtime.internal.composableLambdaInstance
import app.analytics.AnalyticsTracker
import app.auth.AnalyticsServiceHolder
import app.bridge2.AuthRequest
import app.bridge2.BridgeMessage
import app.bridge2.ObtainUserConsent
import app.bridge2.RequestJwt
import app.bridge2.ShopAction
import app.configuration.ZentenixConfiguration
import app.dataprovider.PlatformSupplementaryConsent
import app.functions.Callback2
import app.dataprovider.PlatformZentenixDataProvider
import app.error.model.PlatformZentenixError
import app.holders.PlatformZentenixProduct
import app.holders.ZentenixConfigurationHolder
import app.imagestate.ImageStateHolder
import app.language.PlatformDefaultZentenixLanguages
import app.mode.PlatformZentenixMode
import app.tryon.TryOnGeneration
import app.tryonconfig.TryOnConfiguration
import app.tryonholders.ZentenixTryOnConfigurationHolder
import app.zentenix.ui.ZentenixBottomSheet
import app.zentenix.ui.ZentenixScreenContent
import auth.model.PlatformZentenixAuthenticationSerializer
import com.zentenix.flutter.fashionsdk.ui.history.ZentenixHistoryActivity
import com.zentenix.flutter.fashionsdk.ui.main.ZentenixActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import registry.SdkRegistry
import webbridge.WebBridge

/**
 * The try-on's Flutter plug-in: takes the configuration and the product from Dart, keeps them in
 * the holders and opens the try-on as the configured mode asks. Asks Dart for a JWT and consent,
 * and tells it of errors, images and product actions.
 */
class ZentenixFashionSdkPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    private lateinit var channel: MethodChannel
    /**
     * Public so that code reaching the plug-in through `current` can use the bridge; it is
     * replaced on each engine attach.
     */
    lateinit var bridge: WebBridge
    private lateinit var context: Context
    /**
     * Null while no activity is attached, which open() reports as NO_ACTIVITY.
     */
    private var activity: Activity? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, CHANNEL)
        channel.setMethodCallHandler(this)
        bridge = WebBridge(binding.binaryMessenger)
        SdkRegistry.eventTracker = AnalyticsTracker(context)
        // Published last, after the channel and bridge exist, so users of `current` get a plug-in
        // whose bridge is set.
        current = this
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        // Cleared only if it still points here, so a plug-in attached later to another engine is
        // not unset.
        if (current === this) current = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    /**
     * A config change drops the activity, and reattach stores the new one, so open() uses the
     * activity from the latest attach.
     */
    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {
        activity = null
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        try {
            when (call.method) {
                "configure" -> {
                    // Authentication is required: a missing key reaches decode as null and fails
                    // as INVALID_CONFIGURATION. Language and mode default to the strings "english"
                    // and "fullScreen", which are decoded like any Dart value.
                    val configuration = ZentenixConfiguration(
                        decode(PlatformZentenixAuthenticationSerializer.serializer(), call.argument("authentication")),
                        decode(PlatformDefaultZentenixLanguages.serializer(), call.argument("language") ?: "english"),
                        baseUrl(),
                    )
                    ZentenixConfigurationHolder.configuration = configuration
                    // Lazy, so the analytics service is built on first use with this
                    // configuration; each `configure` call replaces the holder.
                    SdkRegistry.analyticsServiceHolder = AnalyticsServiceHolder(lazy { AnalyticsService(TryOnGeneration.api(configuration)) })
                    // The data provider is optional; without one, both image lists below start
                    // empty.
                    val dataProvider = call.argument<Any>("dataProvider")?.let { decode(PlatformZentenixDataProvider.serializer(), it) }
                    ZentenixTryOnConfigurationHolder.configuration = TryOnConfiguration(
                        decode(PlatformZentenixMode.serializer(), call.argument("mode") ?: "fullScreen"),
                        dataProvider,
                    )
                    // Seeds the shared image state from the provider; a second `configure` call
                    // overwrites it rather than merging.
                    ImageStateHolder.setUploadedImages(dataProvider?.uploadedImages.orEmpty())
                    ImageStateHolder.setGeneratedImages(dataProvider?.generatedImages.orEmpty())
                    // Success is sent only after every holder is set. A decode that fails part-way
                    // leaves the holders assigned before it already updated.
                    result.success(null)
                }
                "tryOn" -> {
                    // The product is stored before open() checks the activity and the
                    // configuration, so it stays set even when the call is then refused.
                    ZentenixConfigurationHolder.product = decode(PlatformZentenixProduct.serializer(), call.arguments)
                    open(result) { host, mode ->
                        if (mode == PlatformZentenixMode.FULL_SCREEN) {
                            host.startActivity(Intent(host, ZentenixActivity::class.java))
                        } else {
                            ZentenixBottomSheet(host as FragmentActivity, app.session.SessionProvider).run {
                                setComposeContent(composableLambdaInstance(-703989549, true, ZentenixScreenContent(this, 3)) as Callback2)
                                show()
                            }
                        }
                    }
                }
                "openHistory" -> open(result) { host, mode ->
                    if (mode == PlatformZentenixMode.FULL_SCREEN) {
                        // Same split as `tryOn`: the full-screen mode opens the history activity,
                        // and any other mode shows the history content in a bottom sheet.
                        host.startActivity(Intent(host, ZentenixHistoryActivity::class.java))
                    } else {
                        ZentenixBottomSheet(host as FragmentActivity, app.session.SessionProvider).run {
                            setComposeContent(composableLambdaInstance(1907034372, true, ZentenixScreenContent(this, 1)) as Callback2)
                            show()
                        }
                    }
                }
                else -> result.notImplemented()
            }
        } catch (e: IllegalArgumentException) {
            // kotlinx-serialization's SerializationException is an IllegalArgumentException
            result.error("INVALID_CONFIGURATION", e.message, null)
        }
    }

    /**
     * Shared by `tryOn` and `openHistory`. It checks the activity first, then both configurations,
     * and answers with the first error it finds; otherwise it runs start and only then answers
     * success.
     */
    private fun open(result: Result, start: (Activity, PlatformZentenixMode) -> Unit) {
        val host = activity ?: return result.error("NO_ACTIVITY", "The try-on needs an activity", null)
        val mode = ZentenixTryOnConfigurationHolder.configuration?.mode
        // Both holders must be set, as a completed `configure` call leaves them.
        if (ZentenixConfigurationHolder.configuration == null || mode == null) {
            return result.error("NOT_CONFIGURED", "Call configure first", null)
        }
        start(host, mode)
        result.success(null)
    }

    /**
     * A system property of this name takes precedence; the app's manifest meta-data is read only
     * when that property is absent.
     */
    private fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY)
        ?: context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData.getString(BASE_URL_PROPERTY)!!

    /** Asks Dart for a JWT. */
    suspend fun requestJwt(): String =
        bridge.request(json.encodeToString(AuthRequest.Companion.serializer(), RequestJwt(null as String?))) as? String
            ?: throw IllegalStateException("Dart gave no JWT")

    /** Asks Dart for the user's consent; true when given. */
    suspend fun obtainUserConsent(items: List<PlatformSupplementaryConsent>): Boolean =
        bridge.request(json.encodeToString(BridgeMessage.Companion.serializer(), ObtainUserConsent(ArrayList(items)))) == true

    /** Tells Dart's data provider of a change. */
    fun send(message: BridgeMessage) = bridge.send(json.encodeToString(BridgeMessage.Companion.serializer(), message))

    /** Tells Dart of a click on a product action. */
    fun send(action: ShopAction) = bridge.send(json.encodeToString(ShopAction.Companion.serializer(), action))

    /** Tells Dart that a try-on failed. */
    fun sendError(error: PlatformZentenixError) =
        channel.invokeMethod("onError", fromJson(json.encodeToJsonElement(PlatformZentenixError.serializer(), error)))

    companion object {
        const val CHANNEL = "com.zentenix.flutter.fashionsdk"
        // Serves both as the system property name and as the manifest meta-data key.
        const val BASE_URL_PROPERTY = "com.zentenix.flutter.fashionsdk.BASE_URL"

        /** The plug-in attached to the running engine. */
        @Volatile
        var current: ZentenixFashionSdkPlugin? = null

        // ignoreUnknownKeys lets Dart send fields that the native models do not declare.
        private val json = Json { ignoreUnknownKeys = true }

        // Null is rejected before conversion, so a missing argument becomes an
        // IllegalArgumentException and thus INVALID_CONFIGURATION. A present value that does not
        // fit the serializer fails through the same catch.
        private fun <T> decode(serializer: KSerializer<T>, value: Any?): T =
            json.decodeFromJsonElement(serializer, toJson(value ?: throw IllegalArgumentException("missing configuration value")))

        // Turns a JsonElement back into values the Flutter codec carries: objects become maps,
        // arrays become lists, and strings stay strings. A non-string primitive tries boolean,
        // then long, then double, so 3 becomes a Long and 3.5 a Double. JSON null matches none of
        // these and becomes null.
        private fun fromJson(value: JsonElement): Any? = when (value) {
            is JsonObject -> value.mapValues { fromJson(it.value) }
            is JsonArray -> value.map(::fromJson)
            is JsonPrimitive -> if (value.isString) value.content else value.booleanOrNull ?: value.longOrNull ?: value.doubleOrNull
        }

        // The reverse direction: map keys are stringified, lists become arrays, and booleans and
        // numbers keep their JSON type. Anything else becomes a JSON string of its toString().
        private fun toJson(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
            is List<*> -> JsonArray(value.map(::toJson))
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }
    }
}
