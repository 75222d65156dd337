package com.raltetia.core.model.placement

/**
 * A creative's icon, by name.
 */
data class CreativeIcon(
    val name: String,
)
