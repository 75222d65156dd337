package app.message

import auth.AppHelpers

/** The logged-in user: its id, the external id it logged in with, its conversations and credentials. */
data class User(
    val id: String,
    val externalId: String?,
    val conversations: List<Conversation>,
    val credentials: AppHelpers,
) {
    /** The JWT that the user logged in with, if any. */
    val jwt: String? get() = (credentials as? Jwt)?.value

    val sessionToken: String? get() = (credentials as? SessionToken)?.value

    fun authentication(): AppHelpers = credentials
}
