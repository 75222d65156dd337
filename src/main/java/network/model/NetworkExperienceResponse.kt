package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Absent page, placements and plugins decode as null. experienceTypeHeader is never read from the
 * body and stays null until assigned.
 */
@Serializable
internal data class NetworkExperienceResponse(
    val sessionId: String,
    val token: String,
    val placementContext: NetworkPlacementContext,
    val page: NetworkPage? = null,
    val placements: List<NetworkPlacement>? = null,
    val plugins: List<NetworkPluginContainer>? = null,
    @Transient
    var experienceTypeHeader: String? = null,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, sessionId: String?, token: String?, placementContext: NetworkPlacementContext?, page: NetworkPage?, placements: List<NetworkPlacement>?, plugins: List<NetworkPluginContainer>?) : this(
        sessionId ?: throw MissingFieldException("sessionId", "com.raltetia.network.model.NetworkExperienceResponse"),
        token ?: throw MissingFieldException("token", "com.raltetia.network.model.NetworkExperienceResponse"),
        placementContext ?: throw MissingFieldException("placementContext", "com.raltetia.network.model.NetworkExperienceResponse"),
        page, placements, plugins,
    )
}
