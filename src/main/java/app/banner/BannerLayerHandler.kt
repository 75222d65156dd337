/*
 * Handles a Flutter method-channel call by parsing the "bannerSettings" argument and asking the
 * layer display from ServiceDiscovery to show a consent layer over the current activity. The value
 * of kind fixes both the method name that getName reports and the branch that handle takes. Both
 * branches run in the same order: parse the settings, wrap the channel result, bind the activity
 * and settings in a SourceImageDao, attach the wrapped result as its callback, then call show with
 * the language, a style and a completion lambda. If no activity is current, nothing after the
 * wrapping step runs.
 */
package app.banner

import app.bridge.BridgeContext
import io.flutter.plugin.common.MethodCall as ChannelCall
import app.core.ServiceDiscovery
import app.data.SourceImageDao
import app.handlers.CaseLambda
import app.layout.PopupStyle
import app.model2.LazyFactory
import app.plugin.PluginContext as ActivityProvider
import app.bridge.MultiCaseLambda
import app.settings.FirstLayerFull
import app.settings.FirstLayerSheet
import app.settings.PopupPosition
import app.consent.mediation.PopupPositionCenter
import io.flutter.plugin.common.MethodChannel.Result as UiState

/**
 * Shows the consent banner; [kind] 0 shows the first layer, any other value the second layer.
 */
class BannerLayerHandler(
    val assetsProvider: ActivityProvider,
    val activityProvider: ActivityProvider,
    val bridgeContext: BridgeContext,
    val kind: Int,
) : MethodHandler {
    /**
     * Only 0 maps to "showFirstLayer". Every other value, negatives included, maps to
     * "showSecondLayer", the same split the when in handle uses.
     */
    override fun getName(): String =
            when (kind) {
                0 -> "showFirstLayer"
                else -> "showSecondLayer"
            }

    override fun handle(call: ChannelCall, result: UiState) {
        when (kind) {
            0 -> {
                "showFirstLayer" == call.method
                // Throws ClassCastException unless the arguments are a Map.
                val arguments = call.arguments as Map<*, *>
                // The raw "bannerSettings" value is parsed with both providers, and the result is
                // treated as nullable, so every later read goes through ?. and may give null.
                val bannerSettings =
                    LazyFactory.parse(
                        arguments["bannerSettings"],
                        assetsProvider,
                        activityProvider,
                    )
                // The wrapper is built before the activity check. The first-layer branch passes 8
                // here and the second-layer branch passes 9.
                val resultCallback =
                    DispatchLambda2(
                        result,
                        8,
                    )
                (bridgeContext.provider as ActivityProvider).currentActivity()?.let {
                    var showLegal =
                        SourceImageDao(
                            it,
                            bannerSettings,
                        )
                    var bannerData = bannerSettings

                    val firstLayerUi = bannerData?.firstLayer
                    val firstLayerStyle = firstLayerUi?.layout
                    // The callback is set before showLegal is passed to onShown and before show is
                    // called, so it is already on the object both of them receive.
                    showLegal.callback = resultCallback
                    // The display is fetched again on every call and is not cached in the handler.
                    var showPopupStyle = ServiceDiscovery.layerDisplay()

                    val language = bannerData?.language
                    // This is null when the settings, their first layer or its layout is null, and
                    // show then receives a null style.
                    val showStyle =
                        firstLayerStyle?.let {
                            // A layout of any type not listed throws NoWhenBranchMatchedException,
                            // which propagates out of handle.
                            when (it) {
                                is FirstLayerSheet -> PopupStyle.SHEET
                                is FirstLayerFull -> PopupStyle.FULL
                                is PopupPositionCenter -> {
                                    // For example, a PopupPositionCenter layout whose position is
                                    // CENTER gives POPUP_CENTER, while the same type with any
                                    // other position gives POPUP_BOTTOM.
                                    if (it.position == PopupPosition.CENTER) {
                                        PopupStyle.POPUP_CENTER
                                    } else {
                                        PopupStyle.POPUP_BOTTOM
                                    }
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    // The layout passed here may be null, and the constant 19 comes before nothing
                    // else, unlike MultiCaseLambda below, which takes its constant first.
                    val onShown =
                        CaseLambda(
                            firstLayerStyle,
                            showLegal,
                            showPopupStyle,
                            19,
                        )
                    showPopupStyle.show(
                        language,
                        showStyle,
                        onShown,
                    )
                }
            }

            else -> {
                "showSecondLayer" == call.method
                val arguments = call.arguments as Map<*, *>
                val bannerSettings =
                    LazyFactory.parse(
                        arguments["bannerSettings"],
                        assetsProvider,
                        activityProvider,
                    )
                val resultCallback =
                    DispatchLambda2(
                        result,
                        9,
                    )
                (bridgeContext.provider as ActivityProvider).currentActivity()?.let {
                    val showLegal =
                        SourceImageDao(
                            it,
                            bannerSettings,
                        )
                    showLegal.callback = resultCallback
                    val showPopupStyle = ServiceDiscovery.layerDisplay()

                    val language = bannerSettings?.language
                    // The second layer uses a fixed style, and no layout is read from the
                    // settings.
                    val showStyle = PopupStyle.SECOND_LAYER
                    val onShown =
                        MultiCaseLambda(
                            2,
                            showLegal,
                            showPopupStyle,
                        )
                    showPopupStyle.show(
                        language,
                        showStyle,
                        onShown,
                    )
                }
            }
        }
    }
}
