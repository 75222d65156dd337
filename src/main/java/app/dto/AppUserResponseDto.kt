package app.dto

import kotlinx.serialization.Serializable

/** A user with the conversations it takes part in, as the server answers a log-in or a lookup. */
@Serializable
data class AppUserResponseDto(
    val appUser: AppUserDto,
    val conversations: List<ConversationDto> = emptyList(),
    val sessionToken: String? = null,
)
