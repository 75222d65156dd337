package app.model2

import app.consent.mediation.FirstLayerStyleSettings
import app.consent.mediation.PopupPositionCenter
import app.layout.Layout
import app.plugin.PluginContext
import app.settings.FirstLayerFull
import app.settings.FirstLayerSheet
import app.settings.PopupPosition
import consentsdk.ConsentContext
import provider.ConsentSdkProvider

/** The banner settings that Dart sends with showFirstLayer / showSecondLayer. */
class BannerSettings(val firstLayer: FirstLayerStyleSettings?, val language: String?)

object LazyFactory {
    /** The consent SDK's instance, its controller; throws while the SDK has not loaded. */
    @JvmStatic
    fun getInstance(): ConsentContext = ConsentSdkProvider.instance().controller

    /**
     * Reads `{language?, firstLayer?: {layout?: SHEET | FULL | POPUP_BOTTOM | POPUP_CENTER}}`; null
     * gives null. No images or fonts are among the settings read, so the providers are not asked.
     */
    @JvmStatic
    fun parse(value: Any?, assetsProvider: PluginContext, activityProvider: PluginContext): BannerSettings? {
        val settings = value as Map<*, *>? ?: return null
        val layout: Layout? = when (val name = (settings["firstLayer"] as Map<*, *>?)?.get("layout") as String?) {
            null -> null
            "SHEET" -> FirstLayerSheet
            "FULL" -> FirstLayerFull
            else -> PopupPositionCenter(PopupPosition.valueOf(name.removePrefix("POPUP_")))
        }
        return BannerSettings(FirstLayerStyleSettings(layout, null, null, null, null, null, null, null), settings["language"] as String?)
    }
}
