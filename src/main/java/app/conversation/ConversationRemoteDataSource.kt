/*
 * Wraps the remote conversation API for one app. Each method builds a request DTO, calls the
 * service on endpoint with its appId, and maps the reply to a domain model. Every conversation is
 * normalized before it is returned. Client details for requests come from clientDto, which adds
 * the integration id from the settings. Login decodes the JWT locally to read its external id and
 * sends the token as a bearer header. File upload waits on the realtime client twice: first for a
 * realtime connection, then for the message the server pushes for the upload.
 */
package app.conversation

import auth.AppHelpers
import app.chat.UnifiedJwt
import conversation.ClientDtoProvider
import conversationkit.ConnectionStatus
import conversationkit.ConversationKitSettings
import app.dto.ActionItemDto
import app.dto.ActionsMessageDto
import app.dto.ActivityRequestDto
import app.dto.AuthorDto
import app.dto.ClientDto
import app.dto.ClientUpdateRequestDto
import app.message.ConversationType
import app.dto.CreateConversationRequestDto
import app.dto.FileDto
import app.dto.LinkActionDto
import app.dto.ListActionDto
import app.dto.SealedPayload
import app.dto.PostbackActionDto
import app.dto.SendMessageRequestDto
import app.dto.TextMessageDto
import app.dto.UploadMetadataDto
import app.dto.UploadRequestDto
import app.dto.LoginRequestDto
import app.message.ActionsContent
import app.message.Config
import app.message.Conversation
import app.dto.ConversationStartMode
import app.message.ConversationsPage
import app.message.Jwt
import app.message.LinkAction
import app.message.ListAction
import app.message.Message
import app.message.MessagesPage
import app.message.ParticipantRole
import app.message.PostbackAction
import app.message.SentStatus
import app.message.TextContent
import app.message.FileUploadContent
import app.message.User
import network.SunCoApiClient
import realtime.SunCoFayeClient
import app.chat.JwtDecoder

import java.io.IOException
import java.time.LocalDateTime

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

import zendesk.logger.Logger

internal class ConversationRemoteDataSource(
    private val conversationKitSettings: ConversationKitSettings,
    private val config: Config,
    private val sunCoFayeClient: SunCoFayeClient,
    val endpoint: SunCoApiClient,
    private val clientDtoProvider: ClientDtoProvider
) {
    /**
     * Used only by loginUser, to read the external id from the token before the login request is
     * built.
     */
    private val accountStore = JwtDecoder()

    /**
     * Every request that carries client details gets them here, so each one is tagged with the
     * integration id from the settings.
     */
    fun clientDto(deviceId: String, appUserId: String?): ClientDto {
        return clientDtoProvider.create(conversationKitSettings.integrationId, deviceId, appUserId)
    }

    suspend fun createConversation(
        handle: String,
        provider: ConversationType,
        message: String?,
        metadata: Map<String, Any?>?,
        deviceId: String,
        appUserId: String?,
        jwt: String
    ): Conversation {
        val request = CreateConversationRequestDto(
            provider,
            if (message.isNullOrEmpty()) ConversationStartMode.CONVERSATION_START
            else ConversationStartMode.PROACTIVE,
            clientDto(deviceId, appUserId),
            message,
            metadata
        )
        // The path uses the user id held by endpoint, not the appUserId argument, which only goes
        // into the client details.
        return endpoint.service.createConversation(
            handle,
            endpoint.appId,
            endpoint.userId,
            request
        ).toConversation(jwt).normalized()
    }

    /** Only so that the repository compiles (its one caller, in app/chat, is out): the content is not sent, as the request has no field for it. */
    suspend fun createProactiveConversation(
        handle: String,
        content: String,
        referenceId: String?,
        userId: String,
        deviceId: String,
        appUserId: String?
    ): Conversation = createConversation(handle, ConversationType.PERSONAL, referenceId, null, deviceId, appUserId, userId)

    suspend fun refreshUser(
        handle: String,
        appHelpers: AppHelpers
    ): User {
        return endpoint.service.getAppUser(handle, endpoint.appId, endpoint.userId)
            .toUser(config.app.id, appHelpers)
    }

    suspend fun getConversation(
        handle: String,
        appUser: String,
        jwt: String
    ): Conversation {
        // Unlike createConversation, the path user here is the appUser argument.
        return endpoint.service.getConversation(handle, endpoint.appId, appUser)
            .toConversation(jwt).normalized()
    }

    suspend fun getConversations(
        handle: String,
        appUserId: String,
        offset: Int
    ): ConversationsPage {
        // The offset is passed through unchanged, so the caller drives paging and uses hasMore
        // from the reply to decide whether to ask again.
        val messagesDto = endpoint.service.getConversations(handle, endpoint.appId, appUserId, offset)
        // Each conversation is mapped against the same appUserId and normalized, so the page keeps
        // the server's order.
        val messages = messagesDto.conversations.map { dto ->
            dto.asConversation(appUserId).normalized()
        }
        return ConversationsPage(messages, messagesDto.pagination.hasMore)
    }

    suspend fun getMessages(
        handle: String,
        appUserId: String,
        timestamp: Double
    ): MessagesPage {
        // The timestamp is the paging anchor, and the hasPrevious and hasNext flags from the reply
        // are copied so the caller can page in either direction.
        val messagesSinceDto =
            endpoint.service.getMessages(handle, endpoint.appId, appUserId, timestamp)
        val messages = messagesSinceDto.messages.map { dto ->
            dto.toMessage()
        }
        return MessagesPage(messages, messagesSinceDto.hasPrevious, messagesSinceDto.hasNext)
    }

    suspend fun loginUser(
        jwt: String,
        deviceId: String,
        method: String?,
        appUserId: String?,
        merge: String?
    ): User {
        val client = clientDto(deviceId, appUserId)
        // Both branches decode the token and cast it to UnifiedJwt. A failed decode throws through
        // getOrThrow, and any other token type throws on the cast. Only the merge branch sends
        // method and merge; the other sends both as null.
        val loginPayload = if (merge == null) {
            Logger.d("UserActionProcessorRemoteDataSource", "Building login request... [merge=false]")
            LoginRequestDto(client, (accountStore.decode(jwt).getOrThrow() as UnifiedJwt).externalId, null, null)
        } else {
            Logger.d("UserActionProcessorRemoteDataSource", "Building login request... [merge=true]")
            LoginRequestDto(client, (accountStore.decode(jwt).getOrThrow() as UnifiedJwt).externalId, method, merge)
        }

        // The raw token is sent as a bearer header. The login call takes no handle, unlike the
        // other service calls here.
        val authHeader = "Bearer $jwt"

        // The same token is wrapped in Jwt and passed to the user mapping, together with the
        // configured app id.
        return endpoint.service.login(endpoint.appId, authHeader, loginPayload)
            .toUser(config.app.id, Jwt(jwt))
    }

    suspend fun createUser(
        handle: String,
        conversationId: String,
        activityType: String,
        userId: String,
        deviceId: String,
        appUserId: String
    ): Conversation {
        // The activity is always sent with the USER role, and the returned conversation is mapped
        // from the point of view of userId.
        val participantRole = ParticipantRole.USER.value
        val user = clientDto(deviceId, appUserId)
        val requestDto = AuthorDto(userId, participantRole, user, null)
        return endpoint.service.sendActivity(
            handle,
            endpoint.appId,
            conversationId,
            ActivityRequestDto(activityType, requestDto)
        ).toConversation(userId).normalized()
    }

    suspend fun sendMessage(
        handle: String,
        conversationId: String,
        created: LocalDateTime?,
        localId: String,
        message: Message,
        userId: String,
        deviceId: String,
        appUserId: String?
    ): Message {
        val participantRole = ParticipantRole.USER.value
        val user = clientDto(deviceId, appUserId)
        // The message's localId travels with the author, so the server's copy can be matched to
        // the local one.
        val requestDto = AuthorDto(userId, participantRole, user, message.localId)

        val content = message.content
        // Only text and action content can be sent. Any other mode throws IllegalArgumentException
        // before any network call is made.
        val messageContent: SealedPayload = when (content) {
            is TextContent -> TextMessageDto(
                message.author.type.value,
                message.metadata,
                message.payload,
                content.text
            )

            is ActionsContent -> {
                val type = message.author.type.value
                // Actions keep their order, and each becomes the DTO of its own kind. List items
                // are reduced to name and value pairs.
                val actions = content.actions.map { action ->
                    when (action) {
                        is LinkAction -> LinkActionDto(action.id, action.type, action.text, action.uri)
                        is PostbackAction -> PostbackActionDto(action.id, action.type, action.text, action.payload)
                        is ListAction -> ListActionDto(
                            action.id,
                            action.type,
                            action.text,
                            action.items.map { item -> ActionItemDto(item.name, item.value) }
                        )
                    }
                }
                ActionsMessageDto(type, message.payload, content.text, actions, message.metadata)
            }

            else -> throw IllegalArgumentException(
                "Message with the " + content.mode + " content type cannot be sent by this SDK"
            )
        }

        val requestBody = SendMessageRequestDto(requestDto, messageContent)
        val response = endpoint.service.sendMessage(handle, endpoint.appId, conversationId, requestBody)
        // first() throws if the reply holds no messages. The caller's created time and localId are
        // put back on the result, and its status is set to a fresh SentStatus.
        return response.messages.first()
            .toSentMessage(created, localId)
            .copy(status = SentStatus())
    }

    suspend fun updateConversation(
        deviceId: String,
        appUserId: String?,
        handle: String,
        conversationId: String,
        privateData: Map<String, Any>?,
        currentUserId: String
    ): Conversation {
        val user = clientDto(deviceId, appUserId)
        // privateData may be null, and it is passed on as is.
        val request = ClientUpdateRequestDto(user, privateData)
        return endpoint.service.updateConversation(handle, endpoint.appId, conversationId, request)
            .toConversation(currentUserId).normalized()
    }

    @Throws(IOException::class)
    suspend fun uploadFile(
        handle: String,
        provider: String,
        deviceId: String,
        created: LocalDateTime?,
        message: String,
        appUserId: String,
        uuid: String?,
        code: FileUploadContent,
        originalMessage: Message
    ): Message {
        // Waits for the realtime connection before uploading.
        val connectionStatus = sunCoFayeClient.connectionStatus
        // Reading the current value first skips collecting when the client is already connected.
        // Otherwise take(1) ends the collection at the first realtime status, so the call suspends
        // until then and no longer.
        if (connectionStatus.value != ConnectionStatus.CONNECTED_REALTIME) {
            connectionStatus.filter { it == ConnectionStatus.CONNECTED_REALTIME }.take(1).collect()
        }

        val participantRole = ParticipantRole.USER.value
        val user = clientDto(appUserId, uuid)
        val requestDto = AuthorDto(deviceId, participantRole, user, message)

        val uploadMetadata = UploadMetadataDto()
        val eventDto = FileDto(code.uri, code.name, code.size, code.mimeType)

        val requestBody = UploadRequestDto(requestDto, uploadMetadata, eventDto)

        // The upload goes through endpoint directly rather than its service, and the provider is
        // passed along with the handle.
        val response = endpoint.uploadFile(handle, provider, requestBody)

        return try {
            // The message pushed over realtime for the returned id becomes the result, with the
            // caller's created time and the message argument as its localId.
            sunCoFayeClient.awaitMessage(response.messageId)
                .copy(created = created, localId = message)
        } catch (e: UnsupportedOperationException) {
            // This must come before the general catch, which would otherwise swallow the exception
            // and return the fallback message instead.
            throw e
        } catch (e: Exception) {
            // Falls back to the original message, tagged with the id from the upload response.
            originalMessage.copy(id = response.messageId)
        }
    }
}
