/*
 * Bundles a user processor and storage under the access level UserAccess.
 */
package conversation

import app.chat.UserActionProcessor

data class UserAccess(
    val userProcessor: UserActionProcessor,
    val conversationKitStorage: ConversationKitStorage
) : AccessLevel("UserAccess")
