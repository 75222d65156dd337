/*
 * Sends the push token, discards its reply, then wraps a null-argument fallback request's result.
 */
package app.chat

import conversation.ClearCacheResult

private suspend fun UserActionProcessor.purgeStorage() =
    ClearCacheResult(api.sendPushToken().let { dispatcher.fallbackRequest(null).result })
