/*
 * Records which app user survived a user merge, and why.
 */
package app.message

import kotlinx.serialization.Serializable

@Serializable
data class UserMerge(
	val survivingAppUserId: String,
	val userId: String,
	val reason: String,
)
