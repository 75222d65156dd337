package app.message

import auth.AppHelpers

/** The logged-in user: its id, the external id it logged in with, its conversations and credentials. */
data class User(
    val id: String,
    val externalId: String?,
    val conversations: List<Conversation>,
    val credentials: AppHelpers,
)
