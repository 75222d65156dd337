/*
 * Sends a postback for the key, discards its reply, and returns an empty-wrapped result with the
 * key.
 */
package app.chat

import app.wrap.EmptyWrapper
import conversation.RegisterResult

private suspend fun UserActionProcessor.register(key: String) =
    RegisterResult(api.sendPostback(key).let { EmptyWrapper(Unit) }, key)
