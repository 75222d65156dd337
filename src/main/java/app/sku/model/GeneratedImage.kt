/*
 * Serializable image record that pairs a required identifier with its URL.
 */
package app.sku.model

import kotlinx.serialization.Serializable

@Serializable
data class GeneratedImage(
    val id: String,
    val url: String
)
