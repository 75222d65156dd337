package com.raltetia.core.model.placement

/**
 * The page a placement request belongs to: the tag, the page instance and its token.
 */
data class PlacementContext(
    val roktTagId: String,
    val pageInstanceGuid: String,
    val token: String,
)
