/*
 * Pairs a campaign id with its creative, and both are required.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkOffer(
    val campaignId: String,
    val creative: NetworkCreative
)
