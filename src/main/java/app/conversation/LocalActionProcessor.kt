package app.conversation

import app.message.Conversation
import app.message.ProactiveMessage
import app.message.User

/**
 * The kit's local storage, in the form its repository calls it: this device's client, the saved
 * user, the proactive messages shown and the conversations stored; kept in memory.
 */
internal class LocalActionProcessor(val clientStorage: ClientStorage) {
    val userStorage = UserStorage()
    val proactiveMessages = HashMap<Int, ProactiveMessage>()
    private val conversations = HashMap<String, Conversation>()

    fun findByName(conversationId: String): Conversation? = conversations[conversationId]

    fun store(conversation: Conversation) {
        conversations[conversation.id] = conversation
    }

    /** This device's client id; no push token is registered here. */
    class ClientStorage(private val clientId: String) {
        fun getClientId(): String = clientId

        fun getPushToken(): String? = null
    }

    class UserStorage {
        private var user: User? = null

        fun getUser(): User? = user

        fun saveUser(user: User) {
            this.user = user
        }
    }
}
