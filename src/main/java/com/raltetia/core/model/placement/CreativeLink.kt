package com.raltetia.core.model.placement

/**
 * A creative's link: its address and the text shown for it.
 */
data class CreativeLink(
    val url: String,
    val title: String,
)
