/*
 * Serializable bundle of a conversation, optional messages and hasPrevious flag, plus string-keyed
 * users.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConversationResponseDto(
    val conversation: ConversationDto,
    val messages: List<MessageDto>?,
    val hasPrevious: Boolean?,
    val appUser: AppUserDto,
    val appUsers: Map<String, AppUserDto>
)
