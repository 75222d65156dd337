/*
 * Serializable record of three required, non-null string fields, none of which has a default.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkPlacementContext(
    val roktTagId: String,
    val pageInstanceGuid: String,
    val token: String
)
