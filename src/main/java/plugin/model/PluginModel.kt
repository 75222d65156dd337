package plugin.model

import app.ui.model.Leg
import com.raltetia.core.model.placement.Slot
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import network.model.NetworkSlotLayout
import rokt.model.style.LayoutState

/**
 * One placement of an experience; [config] holds its layout and its offers' slots as the server
 * sends them. Execute adds the mapped layout, its UI model and the slots, which the placement's
 * screen draws. The envelope carries no name, dark/light variants or breakpoints: these stay
 * empty, and the layout ends with its last slot.
 */
@Serializable
data class PluginModel(
    val id: String,
    val instanceGuid: String,
    val token: String,
    val targetElementSelector: String? = null,
    val config: Config,
    @Transient val layoutModel: LayoutState? = null,
    @Transient val responsiveUIModel: Leg? = null,
    @Transient val name: String? = null,
    @Transient val slots: List<Slot> = emptyList(),
    @Transient val outerLayoutSchema: OuterLayoutSchema = OuterLayoutSchema(isLastOffer = true),
    @Transient val layouts: List<ColorModeVariant>? = null,
    @Transient val palettes: List<ColorModeVariant>? = null,
    @Transient val styles: List<ColorModeVariant>? = null,
) {
    @Serializable
    data class Config(val layout: String, val slots: List<NetworkSlotLayout> = emptyList())

    data class OuterLayoutSchema(val isLastOffer: Boolean)

    data class ColorModeVariant(val isDarkMode: Boolean?)

    /** The minimum widths of the plug-in's device classes, by class name. */
    fun calculateBreakpoint(plugin: PluginModel): Map<String, Int> = emptyMap()
}
