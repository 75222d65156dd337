package app.conversation

// Declaration only (see src/shim/README.md): the parts of the messaging kit's repository that
// MultiHandler's retry reads; src/main/java/app/conversation/ConversationRepository.kt (out) has
// neither yet.
internal class ConversationRepository {
    val client: Client get() = error("not in the build")
    val cache: MutableMap<Any?, Any?> get() = error("not in the build")

    interface Client {
        suspend fun checkStatus(): Any?
        fun setFlag(flag: Boolean)
        suspend fun fetchConfig(): Any?
    }
}
