package app.conversation

// Declaration only (see src/shim/README.md): the parts of the messaging kit's repository that
// MultiHandler's retry reads; the real ConversationRepository has no member that does their job
// (no status check, flag, config fetch or cache).
internal val ConversationRepository.client: ConversationRepositoryClient get() = error("not in the build")
internal val ConversationRepository.cache: MutableMap<Any?, Any?> get() = error("not in the build")

internal interface ConversationRepositoryClient {
    suspend fun checkStatus(): Any?
    fun setFlag(flag: Boolean)
    suspend fun fetchConfig(): Any?
}
