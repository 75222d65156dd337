package app.core

import app.layout.PopupStyle
import provider.ConsentSdkProvider

object ServiceDiscovery {
    /** A new display for one consent layer. */
    fun layerDisplay() = LayerDisplay()
}

/** Shows a consent layer: keeps its style, then hands the ready SDK to the layer's onShown. */
class LayerDisplay {
    var style: PopupStyle? = null

    /** The SDK here has the one language of its settings, so [language] picks nothing. */
    fun show(language: String?, style: PopupStyle?, onShown: (Any?) -> Any?) {
        this.style = style
        onShown(ConsentSdkProvider.instance())
    }
}
