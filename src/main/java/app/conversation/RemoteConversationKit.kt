/*
 * Holds one process-wide conversation kit. configure builds the repository and a fresh realtime
 * client, loginUser trades a JWT for a user and connects realtime as that user, and logoutUser
 * ends the session. configure must run before loginUser or logoutUser, since repository is
 * lateinit and unset until then.
 */
package app.conversation

import app.message.App
import app.message.Config
import app.message.DefaultStateObject
import app.message.Integration2
import app.message.RestRetryPolicy
import app.message.User
import app.network.ServiceEndpoint
import app.store.WorkStore
import conversation.ClientDtoProvider
import conversationkit.ConversationKitSettings
import java.util.UUID
import kotlinx.coroutines.runBlocking
import network.SunCoApiClient
import realtime.SunCoFayeClient
import zendesk.android.ConversationKit
import zendesk.android.ZendeskUser

/**
 * The kit that the facade drives: the kit's repository over the REST data source for the app that
 * initialising found, this device's client id, and the user logged in through it.
 */
object RemoteConversationKit : ConversationKit {
    internal lateinit var repository: ConversationRepository
        private set
    internal var realtime = SunCoFayeClient()
        private set
    /**
     * Drawn once per process, so the client id stays the same across configure calls.
     */
    val deviceId = UUID.randomUUID().toString()
    var user: User? = null
        private set

    override fun configure(baseUrl: String, appId: String, integrationId: String) {
        val config = Config(App(appId, "active", false, ""), baseUrl, Integration2(integrationId, true), RestRetryPolicy(0, 0))
        // The previous client is reset before a new one replaces it.
        realtime.reset()
        realtime = SunCoFayeClient()
        val dataSource = ConversationRemoteDataSource(ConversationKitSettings(integrationId), config, realtime, SunCoApiClient(baseUrl, appId), ClientDtoProvider())
        // The repository starts with an anonymous user with an empty id until loginUser runs.
        val anonymous = User("", null, emptyList(), DefaultStateObject.instance)
        repository = ConversationRepository(WorkStore(anonymous), LocalActionProcessor(LocalActionProcessor.ClientStorage(deviceId)), dataSource, config, ServiceEndpoint(baseUrl))
    }

    override fun loginUser(jwt: String): ZendeskUser {
        // runBlocking makes login synchronous, blocking the calling thread until the repository
        // answers.
        val user = runBlocking { repository.loginUser(jwt) }
        // The endpoint gets the user id before realtime connects with its base URL and app id.
        repository.remoteDataSource.endpoint.userId = user.id
        this.user = user
        realtime.connect(repository.remoteDataSource.endpoint.baseUrl, repository.remoteDataSource.endpoint.appId, user.id)
        return ZendeskUser(user.id, user.externalId)
    }

    override fun logoutUser() {
        runBlocking {
            repository.logoutUser()
            repository.inMemoryDataSource.setLoggedOut(true)
        }
        realtime.reset()
        user = null
    }
}
