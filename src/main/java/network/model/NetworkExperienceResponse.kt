/*
 * Models the top-level experience response read from the network. sessionId, token and
 * placementContext are required; page, placements and plugins default to null when absent.
 * experienceTypeHeader is a mutable field kept out of serialization, so it stays null after
 * decoding until something assigns it. The secondary constructor turns a null required value into
 * MissingFieldException naming the field.
 */
package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Decoding fails with MissingFieldException when sessionId, token or placementContext is missing.
 * An absent page, placements or plugins simply leaves that property null.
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

    /**
     * Six entries for seven properties, because the transient header has none. Index 4 wraps
     * NetworkPlacement and index 5 wraps NetworkPluginContainer in ListSerializer.
     */
    companion object {
        // the serializers of the elements in the descriptor's order; the serializer reads the lists' from here
        internal val childSerializers: Array<KSerializer<out Any>> = arrayOf(String.serializer(), String.serializer(), NetworkPlacementContext.serializer(), NetworkPage.serializer(), ListSerializer(NetworkPlacement.serializer()), ListSerializer(NetworkPluginContainer.serializer()))
    }
}
