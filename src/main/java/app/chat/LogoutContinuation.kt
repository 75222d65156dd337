/*
 * Calls login with the request id, resets config only after it returns, and wraps the reply.
 */
package app.chat

import app.wrap.EmptyWrapper
import conversation.LoginRequest
import conversation.LoginResult

private suspend fun UserActionProcessor.logout(req: LoginRequest) =
    LoginResult(EmptyWrapper(api.loginUser(req.id).also { config.reset() }))
