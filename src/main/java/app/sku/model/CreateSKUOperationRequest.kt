/*
 * Serializable request payload: the catalog name is optional, while the SKU and uploaded image IDs
 * are required.
 */
package app.sku.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateSKUOperationRequest(
    val skuCatalogName: String? = null,
    val skuId: String,
    val uploadedImageId: String
)
