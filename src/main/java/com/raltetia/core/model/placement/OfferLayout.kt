package com.raltetia.core.model.placement

/**
 * One offer of a slot: its campaign and the creative the layouts bind to.
 */
data class OfferLayout(
    val campaignId: String,
    val creative: CreativeLayout,
)
