/*
 * Serializable location holding a name and an address, both nullable.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class LocationDto(
    val name: String?,
    val address: String?,
)
