/*
 * Coordinates a user's conversation data across an in-memory state holder, a local persistence
 * layer and a remote service. Most methods read the auth header and user id from the current
 * in-memory state and call the remote data source or its endpoint service. Results are folded back
 * into memory through updateState or updateUser, and then written locally. Local writes made
 * through persistEvent and storeConversation keep only messages whose status is SentStatus, so
 * pending or failed messages exist only in memory. Conversation lookups check memory first and
 * fall back to local storage, which seeds memory on a hit.
 */
package app.conversation

import app.auth.authHeader
import app.dto.ActivityDataDto
import app.dto.AuthorDto
import app.dto.PayloadDto
import app.dto.PostbackDto
import app.dto.PostbackRequestDto
import app.dto.UpdatePushTokenDto
import app.dto.UserPayloadDto
import app.exception.AlreadyLoggedInException
import app.exception.BlankContentException
import app.exception.ConversationLimitException
import app.exception.ConversationNotFoundException
import app.exception.MultiConversationsDisabledException
import app.exception.NoPreviousMessagesException
import app.exception.ProactiveMessageNotFoundException
import app.exception.RetryException
import app.message.ActivityData
import app.message.ActivityEvent
import app.message.Config
import app.message.Conversation
import app.message.ConversationType
import app.message.ConversationsPage
import app.message.ErrorMapper
import app.message.FileUploadContent
import app.message.Jwt
import app.message.Message
import app.message.MessagesPage
import app.message.ParticipantRole
import app.message.ProactiveMessage
import app.message.SentStatus
import app.message.TextContent
import app.message.User
import app.network.ServiceEndpoint
import app.request.LogoutRequestDto
import app.store.WorkStore
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withTimeout

/**
 * The in-memory source holds the current User and its conversations. The local source provides
 * client, user and proactive-message storage plus conversation records. The remote source wraps
 * the network calls.
 */
internal class ConversationRepository(
    val inMemoryDataSource: WorkStore,
    val localDataSource: LocalActionProcessor,
    val remoteDataSource: ConversationRemoteDataSource,
    val config: Config,
    val serviceEndpoint: ServiceEndpoint
) {

    companion object {
        /**
         * One minute, i.e. 60,000 ms. It bounds the withTimeout blocks in
         * getConversationWithTimeout and sendMessageWithRetry.
         */
        val REQUEST_TIMEOUT: Long = TimeUnit.MINUTES.toMillis(1L)
    }

    /**
     * Registers the token remotely together with the integration id from config; nothing is
     * changed in memory or local storage.
     */
    suspend fun sendPushToken(pushToken: String) {
        val authToken = inMemoryDataSource.getState().authHeader()
        val endpoint = remoteDataSource.endpoint
        endpoint.service.updatePushToken(authToken, endpoint.appId, endpoint.userId, UpdatePushTokenDto(pushToken, config.integration.id))
    }

    /**
     * Adds the message to the in-memory conversation and persists both the user state and the
     * conversation; nothing is sent to the server here.
     */
    @Throws(ConversationNotFoundException::class, RetryException::class)
    suspend fun sendMessage(message: Message, conversationId: String): Conversation {
        // The conversation must be found in memory or local storage before the message can be
        // attached to it.
        val conversation = findConversation(conversationId)
        if (conversation == null) {
            throw ConversationNotFoundException()
        }

        val fileUpdated = inMemoryDataSource.addItem(message, conversationId)

        // Both writes go through the sent-only filters, so a newly added unsent message reaches
        // memory but not disk.
        persistEvent(inMemoryDataSource.getState())
        storeConversation(fileUpdated)

        return fileUpdated
    }

    /**
     * Client id and push token are sent along with the metadata. The conversation the server
     * returns is then updated in memory and stored locally by saveMetadata.
     */
    suspend fun updateMetadata(conversationId: String, metadata: Map<String, Any>?) {
        val clientId = localDataSource.clientStorage.getClientId()
        val pushToken = localDataSource.clientStorage.getPushToken()

        val authToken = inMemoryDataSource.getState().authHeader()
        val server = inMemoryDataSource.getState()
        val conversation = remoteDataSource.updateConversation(
                clientId,
                pushToken,
                authToken,
                conversationId,
                metadata,
                server.id
        )
        saveMetadata(conversation, metadata)
    }

    /**
     * A one-shot remote call that tags the payload with the integration id; no local state
     * changes.
     */
    suspend fun sendPayload(payload: String) {
        val authToken = inMemoryDataSource.getState().authHeader()
        val clientId = localDataSource.clientStorage.getClientId()
        val payloadDto = PayloadDto(payload, config.integration.id)
        val endpoint = remoteDataSource.endpoint
        endpoint.service.sendPayload(authToken, endpoint.appId, endpoint.userId, clientId, payloadDto)
    }

    /**
     * The multi-conversation and limit checks apply only when the user already has a conversation.
     * With zero conversations the request goes straight to the server. With one existing
     * conversation and multi-conversations disabled, MultiConversationsDisabledException is thrown
     * before canCreateMore is looked at.
     */
    suspend fun createConversation(proactiveMessageId: Int?, payload: Map<String, Any>?): Conversation {
        val state = inMemoryDataSource.getState()
        if (state.conversations.isNotEmpty()) {
            val integration = config.integration
            if (!config.app.isMultiConvoEnabled) {
                throw MultiConversationsDisabledException("Multi conversations is not enabled")
            }

            if (!integration.canCreateMore) {
                throw ConversationLimitException("User cannot create more conversations")
            }
        }

        // A null id, or one with no stored proactive message, yields a null reference id.
        val actionId = getActionId(proactiveMessageId)
        val entry = createRemoteConversation(ConversationType.PERSONAL, actionId, payload)
        return updateState(entry)
    }

    /**
     * Only gathers credentials and calls the server; callers are responsible for merging the
     * result into state.
     */
    suspend fun createRemoteConversation(
            type: ConversationType,
            referenceId: String?,
            metadata: Map<String, Any>?
    ): Conversation {
        val authToken = inMemoryDataSource.getState().authHeader()
        val clientId = localDataSource.clientStorage.getClientId()
        val pushToken = localDataSource.clientStorage.getPushToken()
        val userId = inMemoryDataSource.getState().id
        return remoteDataSource.createConversation(authToken, type, referenceId, metadata, clientId, pushToken, userId)
    }

    /**
     * Stores the message in memory only, without the persistence that sendMessage performs.
     */
    @Throws(ConversationNotFoundException::class, RetryException::class, BlankContentException::class)
    suspend fun sendTextMessage(message: Message, conversationId: String): Conversation {
        val content = message.content
        // Only text content is checked: "   " is rejected, while other content types pass
        // regardless of their data.
        if (content is TextContent && content.text.isBlank()) {
            throw BlankContentException("Message content is blank")
        }

        findConversation(conversationId) ?: throw ConversationNotFoundException()
        return inMemoryDataSource.insertMessage(message, conversationId)
    }

    /**
     * Replaces the local copy with the server's version through updateState, which also persists
     * it.
     */
    suspend fun refreshConversation(conversationId: String): Conversation {
        val authToken = inMemoryDataSource.getState().authHeader()
        val userId = inMemoryDataSource.getState().id
        val conversation = remoteDataSource.getConversation(authToken, conversationId, userId)
        return updateState(conversation)
    }

    /**
     * Pages conversations either from memory or from the server.
     */
    suspend fun fetchMessages(offset: Int, fromCache: Boolean): ConversationsPage {
        if (fromCache) {
            // An empty cache falls back to the server at offset 0, whatever offset was passed. For
            // example, offset 20 with an empty cache fetches offset 0.
            if (inMemoryDataSource.getConversations().isEmpty()) {
                return fetchMessages(0, false)
            }
            return ConversationsPage(inMemoryDataSource.getConversations(), false)
        }
        val authToken = inMemoryDataSource.getState().authHeader()
        val userId = inMemoryDataSource.getState().id
        val page = remoteDataSource.getConversations(authToken, userId, offset)
        // The fetched page replaces the in-memory conversation list; it is not written to local
        // storage here.
        inMemoryDataSource.setConversations(page.conversations)
        return page
    }

    /**
     * Find an entry in the state or table storage
     */
    suspend fun findConversation(conversationId: String?): Conversation? {
        if (conversationId == null) {
            return null
        }

        // This local name shadows the property, which is why the fallback below has to use
        // this.inMemoryDataSource.
        val inMemoryDataSource = inMemoryDataSource.getLocked(conversationId)
        if (inMemoryDataSource != null) {
            return inMemoryDataSource
        }

        // A hit from local storage is pushed into memory, so the next lookup for the same id is
        // served from memory.
        val stored = localDataSource.findByName(conversationId)
        if (stored != null) {
            this.inMemoryDataSource.updateState(stored)
        }
        return stored
    }

    suspend fun getActionId(proactiveMessageId: Int?): String? {
        if (proactiveMessageId == null) {
            return null
        }
        return localDataSource.proactiveMessages.get(proactiveMessageId)?.referenceId
    }

    /**
     * Unlike getActionId, a missing entry is an error here rather than null.
     */
    @Throws(ProactiveMessageNotFoundException::class)
    suspend fun getProactiveMessage(actionId: Int): ProactiveMessage {
        val sdkAction = localDataSource.proactiveMessages.get(actionId)
        if (sdkAction != null)
            return sdkAction
        else
            throw ProactiveMessageNotFoundException("Unable to find proactive message")
    }

    /**
     * Creates a new conversation on the server, seeded with the given content and the proactive
     * message's reference id, then merges and persists it.
     */
    suspend fun sendProactiveMessage(actionId: Int?, content: String): Conversation {
        val authToken = inMemoryDataSource.getState().authHeader()
        val referenceId = getActionId(actionId)
        val userId = inMemoryDataSource.getState().id
        val clientId = localDataSource.clientStorage.getClientId()
        val pushToken = localDataSource.clientStorage.getPushToken()
        val conversation = remoteDataSource.createProactiveConversation(
                authToken,
                content,
                referenceId,
                userId,
                clientId,
                pushToken
        )
        return updateState(conversation)
    }

    /**
     * Loads messages older than beforeTimestamp and prepends them to the conversation.
     */
    suspend fun syncConversation(conversationId: String, beforeTimestamp: Double): MessagesPage {
        val conversation = findConversation(conversationId)
        if (conversation == null) {
            throw ConversationNotFoundException()
        }

        // Checked against the cached conversation, so a conversation already marked as having no
        // earlier messages never triggers a request.
        if (!conversation.hasPrevious) {
            throw NoPreviousMessagesException("The conversation has no previous messages")
        }
        val authToken = inMemoryDataSource.getState().authHeader()
        val messagesSince = remoteDataSource.getMessages(authToken, conversationId, beforeTimestamp)
        val updated = inMemoryDataSource.prependMessages(
                conversationId,
                messagesSince.messages,
                messagesSince.hasPrevious ?: false
        )
        persistEvent(inMemoryDataSource.getState())
        storeConversation(updated)
        // Returns the raw server page, not the merged conversation.
        return messagesSince
    }

    /**
     * Rejects only a repeat of the current JWT while logged in; the same JWT after logout, or any
     * different JWT, proceeds. The stored user id and session token go with the request. The user
     * is replaced and persisted before the logged-out flag is cleared.
     */
    suspend fun loginUser(jwt: String): User {
        val state = inMemoryDataSource.getState()
        if (state.jwt == jwt && !inMemoryDataSource.isLoggedOut()) {
            throw AlreadyLoggedInException("The user with the JWT is already logged in")
        }

        val clientId = localDataSource.clientStorage.getClientId()
        val pushToken = localDataSource.clientStorage.getPushToken()
        val storedUserId = localDataSource.userStorage.getUser()?.id
        val sessionToken = inMemoryDataSource.getState().sessionToken
        val user = remoteDataSource.loginUser(jwt, clientId, storedUserId, pushToken, sessionToken)
        updateUser(user)
        inMemoryDataSource.setLoggedOut(false)
        return user
    }

    /**
     * Does nothing unless the session is authenticated by a Jwt. The header is built from that JWT
     * directly rather than from authHeader. No local state, and not the logged-out flag, is
     * changed here.
     */
    suspend fun logoutUser() {
        val authentication = inMemoryDataSource.getState().authentication()
        if (authentication !is Jwt) {
            return
        }
        val jwt = authentication.value
        val userId = inMemoryDataSource.getState().id
        val clientId = localDataSource.clientStorage.getClientId()
        val pushToken = localDataSource.clientStorage.getPushToken()
        val request = LogoutRequestDto(remoteDataSource.clientDto(clientId, pushToken))
        val endpoint = remoteDataSource.endpoint
        endpoint.service.logout(endpoint.appId, userId, "Bearer $jwt", request)
    }

    @Throws(ConversationNotFoundException::class)
    suspend fun handleEvent(activityEvent: ActivityEvent): Conversation? {
        // Runs for every event, so it can seed memory from local storage even when its result is
        // unused. A null conversation id gives null.
        val conversation = findConversation(activityEvent.conversationId)
        return when (activityEvent.activityData) {
            ActivityData.CONVERSATION_ACTIVITY -> handleConversationActivity(activityEvent)
            ActivityData.TYPING_ACTIVITY,
            ActivityData.TYPING_STOPPED_ACTIVITY,
            ActivityData.MESSAGE_ACTIVITY -> handleMessageActivity(activityEvent, activityEvent.conversationId)
            else -> conversation
        }
    }

    /**
     * Applies a read receipt. A USER role refreshes the entry with the reader's id and lastRead,
     * while a BUSINESS role marks the conversation read. The whole in-memory user is then saved
     * directly, without the sent-only copy that persistEvent writes.
     */
    @Throws(ConversationNotFoundException::class)
    suspend fun handleConversationActivity(activityEvent: ActivityEvent): Conversation {
        val activityRole = activityEvent.role ?: throw IllegalArgumentException(
                "Unable to process conversation read activity the activity role is null"
        )

        val conversation = when (activityRole) {
            ParticipantRole.USER -> inMemoryDataSource.refreshEntry(
                    activityEvent.conversationId,
                    activityEvent.userId,
                    activityEvent.lastRead
            )
            ParticipantRole.BUSINESS -> inMemoryDataSource.markRead(activityEvent.conversationId, activityEvent.lastRead)
        }

        localDataSource.userStorage.saveUser(inMemoryDataSource.getState())
        localDataSource.store(conversation)
        return conversation
    }

    /**
     * The updated conversation is stored as returned, without the sent-only filter used by
     * storeConversation.
     */
    @Throws(ConversationNotFoundException::class)
    suspend fun handleMessageActivity(activityEvent: ActivityEvent, conversationId: String): Conversation {
        val conversation = inMemoryDataSource.applyActivity(activityEvent, conversationId)
        localDataSource.store(conversation)
        return conversation
    }

    suspend fun getConversationWithTimeout(conversationId: String): Conversation {
        // Only the lookup is time-limited; exceeding one minute throws kotlinx
        // TimeoutCancellationException before updateState runs.
        val conversation = withTimeout(REQUEST_TIMEOUT) {
            return@withTimeout findConversation(conversationId) ?: throw ConversationNotFoundException()
        }

        return updateState(conversation)
    }

    /**
     * Fetches the current user from the server with both the header and the authentication object,
     * then replaces and persists the in-memory user.
     */
    suspend fun refreshState(): User {
        val authToken = inMemoryDataSource.getState().authHeader()
        val authentication = inMemoryDataSource.getState().authentication()
        val user = remoteDataSource.refreshUser(authToken, authentication)
        updateUser(user)
        return user
    }

    /**
     * Returns the merged in-memory result, but it is the passed-in conversation, not the merged
     * one, that is written to storage.
     */
    suspend fun updateState(conversation: Conversation): Conversation {
        val updated = inMemoryDataSource.updateState(conversation)
        persistEvent(inMemoryDataSource.getState())
        storeConversation(conversation)
        return updated
    }

    // Only messages that were sent are written to local storage.
    suspend fun storeConversation(conversation: Conversation) {
        // For example, a conversation with three messages of which one has SentStatus is stored
        // with that one message.
        val sentMessages = conversation.messages.filter { it.status is SentStatus }
        localDataSource.store(conversation.copy(messages = sentMessages))
    }

    /**
     * The metadata is set in memory while the conversation itself is stored unfiltered.
     */
    suspend fun saveMetadata(conversation: Conversation, metadata: Map<String, Any>?) {
        inMemoryDataSource.setMetadata(conversation, metadata)
        localDataSource.store(conversation)
    }

    /**
     * Memory receives the full user; local storage gets the copy with only sent messages.
     */
    suspend fun updateUser(user: User) {
        inMemoryDataSource.setState(user)
        persistEvent(user)
    }

    // Saves the user with every conversation reduced to its sent messages.
    suspend fun persistEvent(user: User) {
        val conversations = user.conversations.map { entry ->
            entry.copy(messages = entry.messages.filter { it.status is SentStatus })
        }
        localDataSource.userStorage.saveUser(user.copy(conversations = conversations))
    }

    /**
     * Sends an activity such as a typing signal as the USER participant, including client details;
     * no local state changes.
     */
    suspend fun sendUserPayload(activityData: ActivityData, conversationId: String) {
        val authToken = inMemoryDataSource.getState().authHeader()
        val userId = inMemoryDataSource.getState().id
        val clientId = localDataSource.clientStorage.getClientId()
        val pushToken = localDataSource.clientStorage.getPushToken()
        val type = activityData.type
        val role = ParticipantRole.USER.value
        val clientDto = remoteDataSource.clientDto(clientId, pushToken)
        val authorDto = AuthorDto(userId, role, clientDto, null)
        val userStateContainerDto = UserPayloadDto(authorDto, ActivityDataDto(type))
        val endpoint = remoteDataSource.endpoint
        endpoint.service.sendActivity(authToken, endpoint.appId, conversationId, userStateContainerDto)
    }

    /**
     * Sends the message to the server, waiting up to a minute for state to be readable first. On
     * success, the entry matched by localId is replaced with the server's message and persisted.
     */
    suspend fun sendMessageWithRetry(message: Message, conversationId: String): Message {
        findConversation(conversationId) ?: throw ConversationNotFoundException()

        try {
            withTimeout(REQUEST_TIMEOUT) {
                inMemoryDataSource.getState()
            }

            val sent = sendAttachment(message, conversationId)
            val conversation = inMemoryDataSource.removeItem(conversationId, sent, message.localId)
            storeConversation(conversation)
            persistEvent(inMemoryDataSource.getState())

            return sent

        } catch (exception: RetryException) {
            throw exception
        } catch (exception: Throwable) {
            // Keep the message in memory, marked with the failure status.
            val failedMessage = message.copy(status = ErrorMapper.fromThrowable(exception))
            inMemoryDataSource.removeItem(conversationId, failedMessage, message.localId)

            throw exception
        }
    }

    /**
     * Handles both kinds of message: file-upload content goes through uploadFile and everything
     * else through sendMessage. Either way the server's Message is returned.
     */
    @Throws(IOException::class)
    suspend fun sendAttachment(message: Message, conversationId: String): Message {
        if (message.content is FileUploadContent) {
            val authToken = inMemoryDataSource.getState().authHeader()
            val created = message.created
            val localId = message.localId
            // The value is cast explicitly when passed to uploadFile.
            val content = message.content
            val userId = inMemoryDataSource.getState().id
            val clientId = localDataSource.clientStorage.getClientId()
            val pushToken = localDataSource.clientStorage.getPushToken()
            return remoteDataSource.uploadFile(
                    authToken,
                    conversationId,
                    userId,
                    created,
                    localId,
                    clientId,
                    pushToken,
                    content as FileUploadContent,
                    message
            )
        }

        val authToken = inMemoryDataSource.getState().authHeader()
        val created = message.created
        val localId = message.localId
        val userId = inMemoryDataSource.getState().id
        val clientId = localDataSource.clientStorage.getClientId()
        val pushToken = localDataSource.clientStorage.getPushToken()
        return remoteDataSource.sendMessage(
                authToken,
                conversationId,
                created,
                localId,
                message,
                userId,
                clientId,
                pushToken
        )
    }

    /**
     * Posts an action id as the USER participant for the given conversation; nothing is stored
     * locally.
     */
    suspend fun sendPostback(conversationId: String, actionId: String) {
        val authToken = inMemoryDataSource.getState().authHeader()
        val userId = inMemoryDataSource.getState().id
        val clientId = localDataSource.clientStorage.getClientId()
        val pushToken = localDataSource.clientStorage.getPushToken()
        val role = ParticipantRole.USER.value
        val clientDto = remoteDataSource.clientDto(clientId, pushToken)
        val authorDto = AuthorDto(userId, role, clientDto, null)
        val postbackRequest = PostbackRequestDto(authorDto, PostbackDto(actionId))
        val endpoint = remoteDataSource.endpoint
        endpoint.service.sendPostback(authToken, endpoint.appId, conversationId, postbackRequest)
    }
}
