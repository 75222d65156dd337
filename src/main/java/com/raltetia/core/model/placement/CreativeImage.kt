package com.raltetia.core.model.placement

/**
 * A creative's picture: its light and dark addresses, alternative text and title.
 */
data class CreativeImage(
    val light: String,
    val dark: String,
    val alt: String,
    val title: String,
)
