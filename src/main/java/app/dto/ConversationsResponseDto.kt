package app.dto

import kotlinx.serialization.Serializable

/** One page of a user's conversations, and whether more follow. */
@Serializable
data class ConversationsResponseDto(
    val conversations: List<ConversationDto>,
    @Serializable(with = ConversationsPaginationDtoSerializer::class) val pagination: ConversationsPaginationDto,
)
