/*
 * Serializable reply with a required operation ID and error list, and optional details.
 */
package app.sku.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateSKUOperationResponse(
    val details: String? = null,
    val errors: List<String>,
    val operationId: String
)
