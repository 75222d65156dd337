package plugin.model

import kotlinx.serialization.Serializable

/** One placement of an experience; [config] holds its layout as the server sends it. */
@Serializable
data class PluginModel(
    val id: String,
    val instanceGuid: String,
    val token: String,
    val targetElementSelector: String? = null,
    val config: Config,
) {
    @Serializable
    data class Config(val layout: String)
}
