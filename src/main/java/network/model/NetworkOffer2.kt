package network.model

import kotlinx.serialization.Serializable

/**
 * A slot's offer as the server sends it: its campaign, its creative's id and the creative layout
 * that the offer's layout binds to.
 */
@Serializable(with = NetworkOfferLayoutSerializer::class)
data class NetworkOffer2(val campaignId: String, val creativeId: String, val creative: NetworkCreativeLayout) {
    /** The serializer's form, with the elements it read marked in [seen]. */
    internal constructor(seen: Int, campaignId: String, creativeId: String, creative: NetworkCreativeLayout) :
        this(campaignId, creativeId, creative)
}
