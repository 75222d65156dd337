/*
 * Sends the user payload for the request's activity and value, then returns Unresolved regardless.
 */
package app.chat

import conversation.PreferenceRequest
import conversation.Unresolved

private suspend fun UserActionProcessor.setPreference(req: PreferenceRequest) =
    api.sendUserPayload(req.activity, req.value).let { Unresolved }
