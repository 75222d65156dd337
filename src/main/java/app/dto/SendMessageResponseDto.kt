/*
 * Serializable response carrying a required list of messages.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class SendMessageResponseDto(
	val messages: List<MessageDto>
)
