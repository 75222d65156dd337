package network.model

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
)
