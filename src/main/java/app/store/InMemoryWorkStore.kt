package app.store

import app.exception.ConversationNotFoundException
import app.message.ActivityEvent
import app.message.Conversation
import app.message.Message
import app.message.PendingStatus
import app.message.User
import java.time.LocalDateTime
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The conversation kit's in-memory store, in the form its repository calls it: the user, whose
 * copy of each conversation keeps only the last message, the conversations in full, and whether
 * the user logged out; all under one lock. A missing conversation throws
 * ConversationNotFoundException. (The merged class in WorkStore.kt holds another version of this
 * role, over another message model.)
 */
class WorkStore(private var user: User) {
    private val mutex = Mutex()
    private val conversations = LinkedHashMap<String, Conversation>()
    private var loggedOut = false

    suspend fun getState(): User = mutex.withLock { user }

    suspend fun setState(user: User) = mutex.withLock { this.user = user }

    suspend fun isLoggedOut(): Boolean = mutex.withLock { loggedOut }

    suspend fun setLoggedOut(loggedOut: Boolean) = mutex.withLock { this.loggedOut = loggedOut }

    suspend fun getConversations(): List<Conversation> = mutex.withLock { conversations.values.toList() }

    suspend fun setConversations(list: List<Conversation>) = mutex.withLock { list.forEach { store(it) } }

    suspend fun getLocked(conversationId: String): Conversation? = mutex.withLock { conversations[conversationId] }

    suspend fun updateState(conversation: Conversation): Conversation = mutex.withLock { store(conversation) }

    /** Adds the message, or replaces the one with its local id. */
    suspend fun addItem(message: Message, conversationId: String): Conversation =
        update(conversationId) { it.copy(messages = it.messages.filter { old -> old.localId != message.localId } + message) }

    /** Adds the message as pending, replacing one with its local id. */
    suspend fun insertMessage(message: Message, conversationId: String): Conversation =
        addItem(message.copy(status = PendingStatus()), conversationId)

    /** Puts earlier messages before those held, leaving out any already held. */
    suspend fun prependMessages(conversationId: String, messages: List<Message>, hasPrevious: Boolean): Conversation =
        update(conversationId) { conversation ->
            val earlier = messages.filter { added -> conversation.messages.none { it.id == added.id } }
            conversation.copy(messages = earlier + conversation.messages, hasPrevious = hasPrevious)
        }

    /** Sets when the participant who is [userId] last read the conversation. */
    suspend fun refreshEntry(conversationId: String, userId: String?, lastRead: LocalDateTime?): Conversation =
        update(conversationId) { conversation ->
            conversation.copy(
                myself = conversation.myself?.let { if (it.userId == userId) it.copy(lastRead = lastRead) else it },
                participants = conversation.participants.map { if (it.userId == userId) it.copy(lastRead = lastRead) else it },
            )
        }

    /** Sets when the business last read the conversation. */
    suspend fun markRead(conversationId: String, lastRead: LocalDateTime?): Conversation =
        update(conversationId) { it.copy(businessLastRead = lastRead) }

    /** A typing or message activity changes nothing held; the conversation must be held. */
    internal suspend fun applyActivity(activityEvent: ActivityEvent, conversationId: String): Conversation =
        update(conversationId) { it }

    suspend fun setMetadata(conversation: Conversation, metadata: Map<String, Any>?) =
        mutex.withLock { store(conversation.copy(metadata = metadata)) }

    /** Puts [message] in place of the one with [localId]. */
    suspend fun removeItem(conversationId: String, message: Message, localId: String): Conversation =
        update(conversationId) { it.copy(messages = it.messages.map { old -> if (old.localId == localId) message else old }) }

    private suspend fun update(conversationId: String, change: (Conversation) -> Conversation): Conversation =
        mutex.withLock { store(change(conversations[conversationId] ?: throw ConversationNotFoundException())) }

    /** Holds the conversation with its messages in order of receipt, and its last message in the user's copy. */
    private fun store(conversation: Conversation): Conversation {
        val sorted = conversation.copy(messages = conversation.messages.sortedBy { it.received })
        conversations[sorted.id] = sorted
        val others = user.conversations.filter { it.id != sorted.id }
        user = user.copy(conversations = others + sorted.copy(messages = sorted.messages.takeLast(1)))
        return sorted
    }
}
