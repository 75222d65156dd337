/*
 * Serializable page of messages, with nullable flags for whether earlier or later pages exist.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class MessageListResponseDto(
    val messages: List<MessageDto>,
    val hasPrevious: Boolean?,
    val hasNext: Boolean?
)
