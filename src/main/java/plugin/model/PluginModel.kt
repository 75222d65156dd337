package plugin.model

import app.ui.model.Leg
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import rokt.model.style.LayoutState

/**
 * One placement of an experience; [config] holds its layout as the server sends it. Execute adds
 * the mapped layout and its UI model, which the placement's screen draws.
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
) {
    @Serializable
    data class Config(val layout: String)
}
