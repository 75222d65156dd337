/*
 * Serializable pair of an id and a user id, both required strings.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class SurvivingAppUserDTO(
    val id: String,
    val userId: String,
)
