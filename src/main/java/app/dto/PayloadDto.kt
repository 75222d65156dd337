package app.dto

import kotlinx.serialization.Serializable

/** A payload sent for the user, under the kit's integration. */
@Serializable
data class PayloadDto(val payload: String, val integrationId: String)
