/*
 * Reloads SDK settings, then asks the conversation client to update the user name, passing the
 * host parsed from the in-memory state and that state's endpoint. The resulting conversation is
 * returned.
 */
package app.conversation

import app.message.Conversation
import java.net.UnknownHostException

class RemoteLookup(
    private val client: ConversationRepository,
    private val name: String,
) {
    suspend fun lookup(): Conversation {
        try {
            client.sdkSettings.load()
            return client.conversationClient.updateUserName(
                ConfigParser.hostOf(client.inMemoryDataSource.getState()),
                name,
                client.inMemoryDataSource.getState().endpoint,
            )
        } catch (e: UnknownHostException) {
            // The host could not be resolved: reload the settings and try once more.
            client.sdkSettings.load()
            // This retry is not guarded, so a second UnknownHostException or any other failure
            // reaches the caller.
            return client.conversationClient.updateUserName(
                ConfigParser.hostOf(client.inMemoryDataSource.getState()),
                name,
                client.inMemoryDataSource.getState().endpoint,
            )
        }
    }
}
