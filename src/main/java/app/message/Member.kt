package app.message

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** A participant of a conversation: the user it stands for, its unread count and last read. */
@Serializable
data class Member(
    val id: String,
    val userId: String,
    val unreadCount: Int = 0,
    @Contextual val lastRead: LocalDateTime? = null,
)
