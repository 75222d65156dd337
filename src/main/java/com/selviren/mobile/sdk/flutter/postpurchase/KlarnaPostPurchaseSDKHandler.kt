/*
 * Routes post-purchase method calls from Dart to a single native post-purchase SDK object, and
 * relays that SDK's callbacks back to Dart as JSON events. ParamsParser checks that the named
 * arguments are strings, then converts the whole argument map through Gson into one of the four
 * parameter classes. The shared instance holds the SDK made by `create`; the other three methods
 * fail with SDK_NOT_CREATED until it exists, and a later `create` replaces it. Each callback
 * becomes a JSON map tagged with the event class's simple name and is pushed to the callback
 * handler's event sink.
 */
package com.selviren.mobile.sdk.flutter.postpurchase

import android.app.Activity
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseError
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseSDK
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseSDKCallback
import com.selviren.mobile.sdk.flutter.PluginContext
import com.selviren.mobile.sdk.flutter.core.method.MethodParser
import com.selviren.mobile.sdk.flutter.core.util.KlarnaParamMapper
import com.selviren.mobile.sdk.flutter.core.util.ParserUtil
import com.selviren.mobile.sdk.flutter.postpurchase.callback.KlarnaPostPurchaseSDKCallbackEvent
import com.selviren.mobile.sdk.flutter.postpurchase.callback.KlarnaPostPurchaseSDKCallbackHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

internal class CreateParams(val environment: String?, val region: String?, val resourceEndpoint: String?)
internal class InitializeParams(val locale: String?, val purchaseCountry: String?, val design: String?)
internal class AuthorizationRequestParams(
    val clientId: String?, val scope: String?, val redirectUri: String?, val locale: String?,
    val state: String?, val loginHint: String?, val responseType: String?
)
internal class RenderOperationParams(val operationToken: String?, val locale: String?, val redirectUri: String?)

/** Reads a call's argument map into [type]; the [required] keys must hold strings. */
internal class ParamsParser<T>(private val type: Class<T>, private vararg val required: String) : MethodParser<T> {
    override fun parse(methodCall: MethodCall?): T {
        // A null call or non-map arguments throw IllegalArgumentException, which the handler
        // answers as INVALID_ARGUMENTS.
        val arguments = methodCall?.arguments as? Map<*, *> ?: throw IllegalArgumentException("The arguments must be a map")
        // Checks the required keys in order and reports only the first that is absent or not a
        // string. For example, `create` with {"environment": "x"} fails with "Missing argument:
        // region". Optional keys are not checked here.
        required.firstOrNull { arguments[it] !is String }?.let { throw IllegalArgumentException("Missing argument: $it") }
        val gson = ParserUtil.getGson(ParserUtil.instance)
        // Going from map to JSON tree to class lets Gson fill fields by name. Keys with no
        // matching field are dropped, and fields with no key stay null.
        return gson.fromJson(gson.toJsonTree(arguments), type)
    }
}

/**
 * The post-purchase SDK's method channel: `create` makes the SDK, then `initialize`,
 * `authorizationRequest` and `renderOperation` start its operations. Each call is answered when it
 * started; the results reach Dart as events of the callback stream.
 */
class KlarnaPostPurchaseSDKHandler private constructor() : MethodCallHandler, KlarnaPostPurchaseSDKCallback {
    /**
     * Null until a `create` call succeeds; the other operations read it through sdk().
     */
    private var postPurchaseSDK: KlarnaPostPurchaseSDK? = null

    override fun onMethodCall(call: MethodCall, result: Result) {
        try {
            when (call.method) {
                "create" -> {
                    val params = ParamsParser(CreateParams::class.java, "environment", "region").parse(call)
                    // The activity is read only at create time. If none is attached, the call is
                    // answered with NO_ACTIVITY and any earlier SDK stays in place.
                    val activity = PluginContext.context.get() as? Activity
                        ?: return result.error("NO_ACTIVITY", "The SDK needs an activity", null)
                    val mapper = KlarnaParamMapper.instance
                    // The `!!` holds because ParamsParser already required environment and region
                    // as strings. This handler is passed in as the SDK's callback, and
                    // resourceEndpoint may be null.
                    postPurchaseSDK = KlarnaPostPurchaseSDK(
                        activity, mapper.getEnvironment(params.environment!!), mapper.getRegion(params.region!!),
                        this, mapper.getResourceEndpoint(params.resourceEndpoint)
                    )
                }
                "initialize" -> {
                    val params = ParamsParser(InitializeParams::class.java, "locale", "purchaseCountry").parse(call)
                    sdk().initialize(params.locale!!, params.purchaseCountry!!, params.design)
                }
                "authorizationRequest" -> {
                    val params = ParamsParser(AuthorizationRequestParams::class.java, "clientId", "scope", "redirectUri").parse(call)
                    sdk().authorizationRequest(
                        params.clientId!!, params.scope!!, params.redirectUri!!, params.locale,
                        params.state, params.loginHint, params.responseType
                    )
                }
                "renderOperation" -> {
                    val params = ParamsParser(RenderOperationParams::class.java, "operationToken").parse(call)
                    sdk().renderOperation(params.operationToken!!, params.locale, params.redirectUri)
                }
                else -> return result.notImplemented()
            }
            // Reached only when no branch returned early, so success means the operation was
            // started, not that it finished; its outcome arrives later as an event.
            result.success(null)
        } catch (e: IllegalArgumentException) {
            result.error("INVALID_ARGUMENTS", e.message, null)
        } catch (e: IllegalStateException) {
            // This catch covers the checkNotNull in sdk(), so an operation called before `create`
            // gets SDK_NOT_CREATED with the message "Call create first".
            result.error("SDK_NOT_CREATED", e.message, null)
        }
    }

    private fun sdk() = checkNotNull(postPurchaseSDK) { "Call create first" }

    override fun onInitialized(postPurchaseSDK: KlarnaPostPurchaseSDK) =
        send(KlarnaPostPurchaseSDKCallbackEvent.OnInitialized(), emptyMap())

    override fun onAuthorizeRequested(postPurchaseSDK: KlarnaPostPurchaseSDK) =
        send(KlarnaPostPurchaseSDKCallbackEvent.OnAuthorizeRequested(), emptyMap())

    override fun onRenderedOperation(postPurchaseSDK: KlarnaPostPurchaseSDK, renderResult: String?) =
        send(KlarnaPostPurchaseSDKCallbackEvent.OnRenderedOperation(), mapOf("renderResult" to renderResult))

    override fun onError(postPurchaseSDK: KlarnaPostPurchaseSDK, error: KlarnaPostPurchaseError) =
        send(KlarnaPostPurchaseSDKCallbackEvent.OnError(), mapOf("name" to error.name, "message" to error.message, "status" to error.status))

    /** Sends the event to Dart as JSON, `{"event": kind, ...values}`, when Dart listens. */
    private fun send(event: KlarnaPostPurchaseSDKCallbackEvent, values: Map<String, String?>) {
        // For example, onRenderedOperation with "ok" gives
        // {"event":"OnRenderedOperation","renderResult":"ok"}. The values are added after the
        // event key, so a value named "event" would replace the tag.
        val json = ParserUtil.getGson(ParserUtil.instance).toJson(mapOf("event" to event.javaClass.simpleName) + values)
        // When no Dart listener has set the sink, the event is dropped, not queued.
        KlarnaPostPurchaseSDKCallbackHandler.instance.eventSink?.success(json)
    }

    companion object {
        /**
         * Exposes instance to Java callers as a static field.
         */
        @JvmField
        val instance = KlarnaPostPurchaseSDKHandler()
    }
}
