package experience

import kotlinx.serialization.Serializable
import plugin.model.PluginModel

/** The answer to an experiences request: the session, its page and the plug-ins to show. */
@Serializable
data class ExperienceResponse(
    val sessionId: String,
    val pageInstanceGuid: String? = null,
    val page: Page? = null,
    val plugins: List<PluginModel> = emptyList(),
) {
    @Serializable
    data class Page(val pageId: String? = null)
}
