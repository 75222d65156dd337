/*
 * Serializable option holding two required strings, name and label.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class MessageFieldOptionDto(
	val name: String,
	val label: String
)
