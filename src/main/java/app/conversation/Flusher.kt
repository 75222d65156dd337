/*
 * Flushing only reloads the owner repository's SDK settings.
 */
package app.conversation

class Flusher(
    private val owner: ConversationRepository,
) {
    suspend fun flush() {
        owner.sdkSettings.load()
    }
}
