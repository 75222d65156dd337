package model

import kotlinx.serialization.Serializable
import tryon.text.FontSpec

/** The answer to the init request. */
@Serializable
data class InitResponse(
    val status: Boolean,
    val version: String? = null,
    val fonts: List<FontSpec>? = null,
    val iconPaths: Map<String, String> = emptyMap(),
)
