package app.conversation

import app.dto.AppUserResponseDto
import app.dto.ConversationDto
import app.dto.ConversationResponseDto
import app.dto.MessageDto
import app.message.ActivityData
import app.message.ActivityEvent
import app.message.ActivityState
import app.message.Author
import app.message.Conversation
import app.message.ConversationType
import app.message.Message
import app.message.ParticipantRole
import app.message.SentStatus
import app.message.TextContent
import app.message.Unsupported
import app.message.User
import auth.AppHelpers
import faye.activity.WsActivityEventDto
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

// The REST models read into the kit's domain model.

/** A conversation of the user [appUserId] (the domain model holds no per-user view of it). */
internal fun ConversationDto.asConversation(appUserId: String): Conversation = toConversationModel()

/** A conversation of a user, with no messages yet. */
internal fun ConversationDto.toConversationModel(): Conversation = Conversation(
    id, displayName, description, iconUrl,
    if (type == "sdkGroup") ConversationType.GROUP else ConversationType.PERSONAL,
    isDefault, emptyList(), appMakerLastRead?.toLocalDateTime(), lastUpdatedAt, null, emptyList(), emptyList(),
    false, ActivityState.ACTIVE, null, createdAt = null,
)

/** The conversation of a response, with its messages. */
internal fun ConversationResponseDto.toConversation(appUserId: String): Conversation =
    conversation.toConversationModel().copy(messages = messages.orEmpty().map { it.toMessage() }, hasPrevious = hasPrevious ?: false)

/** The conversation with its messages in the order they were received. */
internal fun Conversation.normalized(): Conversation = copy(messages = messages.sortedBy { it.received })

/** A message of the server; text is read as text, other types are not supported here. */
internal fun MessageDto.toMessage(): Message = Message(
    id,
    Author(authorId, if (role == ParticipantRole.BUSINESS.value) ParticipantRole.BUSINESS else ParticipantRole.USER, displayName = name.orEmpty(), avatarUrl = avatarUrl),
    SentStatus(), null, received.toLocalDateTime(),
    if (type == "text" && text != null) TextContent(text) else Unsupported(),
    metadata, source?.id, id, payload,
)

/** A message this device sent, as the server stored it, with its created time and local id. */
internal fun MessageDto.toSentMessage(created: LocalDateTime?, localId: String): Message =
    toMessage().copy(created = created, localId = localId)

/** The user of a log-in or lookup, with its conversations and the credentials it used. */
internal fun AppUserResponseDto.toUser(appId: String, credentials: AppHelpers): User =
    User(appUser.id, appUser.userId, conversations.map { it.toConversationModel() }, credentials)

/** Seconds since the epoch, as the server sends times. */
private fun Double.toLocalDateTime(): LocalDateTime =
    LocalDateTime.ofInstant(Instant.ofEpochMilli((this * 1000).toLong()), ZoneId.systemDefault())

/** An activity event of the realtime channel, in the conversation it names; its type is the activity's name. */
internal fun WsActivityEventDto.toActivityEvent(conversationId: String): ActivityEvent = ActivityEvent(
    conversationId, ActivityData.entries.find { it.type == type }, appUserId, data.name, data.avatarUrl,
    ParticipantRole.entries.find { it.value == role }, data.lastRead?.toLocalDateTime(), data.responseTime,
)
