package app.conversation

import app.message.App
import app.message.Config
import app.message.Integration2
import app.message.RestRetryPolicy
import app.message.User
import conversation.ClientDtoProvider
import conversationkit.ConversationKitSettings
import java.util.UUID
import kotlinx.coroutines.runBlocking
import network.SunCoApiClient
import realtime.SunCoFayeClient
import zendesk.android.ConversationKit
import zendesk.android.ZendeskUser

/**
 * The kit that the facade drives: the REST data source for the app that initialising found, this
 * device's client id, and the user logged in through it with the JWT its requests carry.
 */
object RemoteConversationKit : ConversationKit {
    internal lateinit var dataSource: ConversationRemoteDataSource
        private set
    private lateinit var api: SunCoApiClient
    val deviceId = UUID.randomUUID().toString()
    var user: User? = null
        private set
    var jwt: String? = null
        private set

    /** The Authorization value of the user's requests. */
    val handle get() = "Bearer $jwt"

    override fun configure(baseUrl: String, appId: String, integrationId: String) {
        api = SunCoApiClient(baseUrl, appId)
        val config = Config(App(appId, "active", false, ""), baseUrl, Integration2(integrationId, true), RestRetryPolicy(0, 0))
        dataSource = ConversationRemoteDataSource(ConversationKitSettings(integrationId), config, SunCoFayeClient(), api, ClientDtoProvider())
    }

    override fun loginUser(jwt: String): ZendeskUser {
        val user = runBlocking { dataSource.loginUser(jwt, deviceId, null, api.appUserId, null) }
        api.appUserId = user.id
        this.user = user
        this.jwt = jwt
        return ZendeskUser(user.id, user.externalId)
    }
}
