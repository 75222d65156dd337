package com.raltetia.core.model.placement

/**
 * A slot's offer as the placement's screen reads it: its creative layout's id and variant, which
 * impressions are sent under, and the variables of its view state.
 */
data class Offer(val creativeLayout: CreativeLayout?) {
    data class CreativeLayout(val id: String, val variant: String, val variables: Map<String, String>)
}
