/*
 * Updates metadata from the request, ignores the reply and always returns Unresolved.
 */
package app.chat

import conversation.MetadataRequest
import conversation.Unresolved

private suspend fun UserActionProcessor.setLocale(req: MetadataRequest) =
    api.updateMetadata(req.value, req.metadata).let { Unresolved }
