/*
 * Coordinates conversation data across a primary single-thread dispatcher, a remote source and a
 * secondary dispatcher, switching coroutine context for each step. Each step in refresh finishes
 * before the next starts, because withContext suspends until its block returns. Stores go only to
 * the primary side.
 */
package app.conversation

import app.dispatch2.SingleThreadDispatcher
import app.media.ConversationKitSetup
import app.message.Conversation
import app.remote.RemoteSource
import conversation.LocalStore
import kotlinx.coroutines.withContext

class Repository(
    private val primaryContext: SingleThreadDispatcher,
    private val remoteSource: RemoteSource,
    private val localStore: LocalStore,
    private val secondaryContext: SingleThreadDispatcher,
    private val restClientFiles: ConversationKitSetup,
) {
    suspend fun refresh() {
        withContext(primaryContext.dispatcher) {
            refreshPrimary(primaryContext)
        }
        withContext(remoteSource.dispatcher) {
            remoteSource.refreshRemote()
        }
        // Runs on the caller's context, after the remote refresh and before the secondary refresh.
        restClientFiles.getUploadCacheDir().deleteRecursively()
        withContext(secondaryContext.dispatcher) {
            refreshSecondary(secondaryContext)
        }
    }

    suspend fun findByName(name: String): Conversation? {
        val cached = withContext(primaryContext.dispatcher) {
            findPrimary(primaryContext, name)
        }
        // The primary result wins, so the remote source is queried only on a miss.
        if (cached != null) return cached
        return withContext(remoteSource.dispatcher) {
            // Matches on id equal to the given name, so a null config, null list or no match
            // returns null.
            remoteSource.fetchConfig()?.conversations?.firstOrNull { it.id == name }
        }
    }

    suspend fun store(conversation: Conversation) {
        withContext(primaryContext.dispatcher) {
            storePrimary(primaryContext, conversation)
        }
    }
}
