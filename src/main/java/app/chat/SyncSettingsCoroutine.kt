/*
 * Syncs settings for the action's proactive message against the cached settings, then pairs the
 * wrapped result with the current config.
 */
package app.chat

import conversation.CreateConversation
import conversation.Effect
import conversation.SettingsSynced
import result.EmptyWrapper

suspend fun UserActionProcessor.syncSettings(a: CreateConversation): Effect {
    val data= repository.syncSettings(a.proactiveMessageId, settingsStorage.readCachedSettings())
    val messageId = data.let { EmptyWrapper(it) }
    val settings = repository.config.read()
    return SettingsSynced(messageId, settings)
}
