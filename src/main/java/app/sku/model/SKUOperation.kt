/*
 * Serializable operation state: ID, status, generated images and an optional error message.
 */
package app.sku.model

import kotlinx.serialization.Serializable

@Serializable
data class SKUOperation(
    val error: String? = null,
    val generatedImages: List<GeneratedImage>,
    val id: String,
    val status: SkuOperationStatus
)
