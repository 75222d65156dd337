/*
 * Wraps a Ktor CIO client with JSON content negotiation to call a messaging server's REST
 * endpoints. Each Api method builds a path under baseUrl. A method with a body goes through call,
 * which adds JSON content, and the others go straight to send. send sets the Authorization header
 * and turns any status of 400 or above into an HttpException carrying the status and response
 * text. Successful responses are decoded into the declared response type with body(), while
 * methods returning Unit drop the response.
 */
package network

import app.chat.JsonConfig
import app.dto.ActivityRequestDto
import app.dto.AppUserResponseDto
import app.dto.ClientUpdateRequestDto
import app.dto.ConversationResponseDto
import app.dto.ConversationsResponseDto
import app.dto.CreateConversationRequestDto
import app.dto.LoginRequestDto
import app.dto.MessageListResponseDto
import app.dto.SendMessageRequestDto
import app.dto.SendMessageResponseDto
import app.dto.UploadRequestDto
import app.dto.UploadResponseDto
import app.dto.UpdatePushTokenDto
import app.dto.UserPayloadDto
import app.dto.PayloadDto
import app.dto.PostbackRequestDto
import app.request.LogoutRequestDto
import app.http.HttpException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The messaging server's REST API for one app, at [baseUrl]. [handle] is the Authorization value of
 * the user's requests; an error status throws [HttpException].
 */
internal class SunCoApiClient(val baseUrl: String, val appId: String, var userId: String = "") {
    /**
     * One HttpClient is created per instance and reused by every request. ContentNegotiation is
     * what lets setBody and body() convert DTOs to and from JSON.
     */
    private val http = HttpClient(CIO) { install(ContentNegotiation) { json(Json { JsonConfig() }) } }

    /**
     * Api is an inner class, so its methods reach this instance's call and send helpers and its
     * base address.
     */
    val service = Api()

    /**
     * Unlike the Api methods, this one takes the app id from the constructor rather than from a
     * parameter.
     */
    suspend fun uploadFile(handle: String, conversationId: String, body: UploadRequestDto): UploadResponseDto =
        call(HttpMethod.Post, "/apps/$appId/conversations/$conversationId/files", handle, body).body()

    inner class Api {
        // The appId parameter here shadows the class's appId, so each Api path uses the value
        // passed in, not the constructor's.
        suspend fun login(appId: String, authHeader: String, body: LoginRequestDto): AppUserResponseDto =
            call(HttpMethod.Post, "/apps/$appId/login", authHeader, body).body()

        suspend fun getAppUser(handle: String, appId: String, appUserId: String): AppUserResponseDto =
            send(HttpMethod.Get, "/apps/$appId/users/$appUserId", handle).body()

        // offset goes straight into the query string, and no page size is sent.
        suspend fun getConversations(handle: String, appId: String, appUserId: String, offset: Int): ConversationsResponseDto =
            send(HttpMethod.Get, "/apps/$appId/users/$appUserId/conversations?offset=$offset", handle).body()

        suspend fun createConversation(handle: String, appId: String, appUserId: String, body: CreateConversationRequestDto): ConversationResponseDto =
            call(HttpMethod.Post, "/apps/$appId/users/$appUserId/conversations", handle, body).body()

        suspend fun getConversation(handle: String, appId: String, conversationId: String): ConversationResponseDto =
            send(HttpMethod.Get, "/apps/$appId/conversations/$conversationId", handle).body()

        suspend fun updateConversation(handle: String, appId: String, conversationId: String, body: ClientUpdateRequestDto): ConversationResponseDto =
            call(HttpMethod.Put, "/apps/$appId/conversations/$conversationId", handle, body).body()

        // before is a Double, so it prints with a decimal point, 12.0 for twelve, and in exponent
        // form, such as 1.5E9, from ten million up.
        suspend fun getMessages(handle: String, appId: String, conversationId: String, before: Double): MessageListResponseDto =
            send(HttpMethod.Get, "/apps/$appId/conversations/$conversationId/messages?before=$before", handle).body()

        suspend fun sendMessage(handle: String, appId: String, conversationId: String, body: SendMessageRequestDto): SendMessageResponseDto =
            call(HttpMethod.Post, "/apps/$appId/conversations/$conversationId/messages", handle, body).body()

        suspend fun sendActivity(handle: String, appId: String, conversationId: String, body: ActivityRequestDto): ConversationResponseDto =
            call(HttpMethod.Post, "/apps/$appId/conversations/$conversationId/activity", handle, body).body()

        // This overload posts to the same activity path as the one above with a different body
        // type and returns nothing, so the server's reply is never decoded.
        suspend fun sendActivity(handle: String, appId: String, conversationId: String, body: UserPayloadDto) {
            call(HttpMethod.Post, "/apps/$appId/conversations/$conversationId/activity", handle, body)
        }

        suspend fun sendPostback(handle: String, appId: String, conversationId: String, body: PostbackRequestDto) {
            call(HttpMethod.Post, "/apps/$appId/conversations/$conversationId/postback", handle, body)
        }

        suspend fun updatePushToken(handle: String, appId: String, appUserId: String, body: UpdatePushTokenDto) {
            call(HttpMethod.Put, "/apps/$appId/users/$appUserId/pushToken", handle, body)
        }

        suspend fun sendPayload(handle: String, appId: String, appUserId: String, clientId: String, body: PayloadDto) {
            call(HttpMethod.Post, "/apps/$appId/users/$appUserId/clients/$clientId/payload", handle, body)
        }

        // Here the Authorization value comes third, after appId and appUserId, unlike most methods
        // in this class.
        suspend fun logout(appId: String, appUserId: String, authHeader: String, body: LogoutRequestDto) {
            call(HttpMethod.Post, "/apps/$appId/users/$appUserId/logout", authHeader, body)
        }
    }

    /** Sends [content] as JSON. */
    private suspend inline fun <reified T : Any> call(method: HttpMethod, path: String, auth: String, content: T): HttpResponse =
        send(method, path, auth) { contentType(ContentType.Application.Json); setBody(content) }

    /** Sends a request; an error status throws [HttpException]. */
    private suspend fun send(method: HttpMethod, path: String, auth: String, block: HttpRequestBuilder.() -> Unit = {}): HttpResponse {
        // The caller's block runs after the Authorization header is set, so call can add the
        // content type and body.
        val response = http.request(baseUrl + path) { this.method = method; header(HttpHeaders.Authorization, auth); block() }
        // The error body is read before throwing, so the exception carries the server's message as
        // well as the code.
        if (response.status.value >= 400) throw HttpException(response.status.value, response.bodyAsText())
        return response
    }
}
