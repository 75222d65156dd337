package app.conversation2

import androidx.annotation.ColorInt
import session.AvatarImageState

/**
 * ViewState for a conversation cell.
 */
data class ConversationCellState constructor(
    val participants: String,
    val conversationTitle: String,
    val lastMessage: String,
    val lastMessageOwner: String?,
    val avatarImageState: AvatarImageState?,
    val dateTimeStamp: String,
    val unreadMessagesCount: Int,
    val clickListener: () -> Unit,
    val accessibilityTitle: String,
    @ColorInt val unreadMessagesCountColor: Int,
    @ColorInt val dateTimestampTextColor: Int,
    @ColorInt val lastMessageTextColor: Int,
    @ColorInt val conversationParticipantsTextColor: Int,
    @ColorInt val conversationTitleTextColor: Int
)
