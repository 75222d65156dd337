/*
 * Routes each action to a handler chosen by its runtime type and returns the Effect that the
 * handler yields. The type checks run top to bottom and the first match wins, so branch order
 * matters if any action types share a supertype. Simple actions are answered inline by wrapping
 * their payload. Initialize and Failed start or tear down realtime work through state shared on
 * preferences and lockHolder. Other types are passed to extension methods on UserActionProcessor,
 * and any type not listed is logged and reported as UNHANDLED.
 */
package app.chat

import android.net.ConnectivityManager
import conversation.*
import kotlinx.coroutines.launch
import network.NetworkListener
import result.Color
import result.ThrowableWrapper
import zendesk.logger.Logger
import java.util.concurrent.atomic.AtomicBoolean

suspend fun UserActionProcessor.process(a: Action2): Effect {
    return if (a is ResultAction) {
        ResultEffect(a.result)
    } else if (a is Initialize) {
        // Monitoring is stopped on every Initialize, whether or not realtime is enabled for the
        // configured user.
        preferences.stopMonitoring()
        val config = lockHolder.config
        if (!config.realtimeEnabled) {
            Logger.w("SunCoFayeClient", "Realtime is not enabled for the user with id " + config.userId)
        } else {
            // The connect call runs in a coroutine on lockHolder's scope, so HANDLED is returned
            // without waiting for the connection.
            lockHolder.scope.launch { lockHolder.connect() }
        }
        UnitValue.HANDLED
    } else if (a is Failed) {
        // Unregisters the network callback once, then releases the realtime client
        val monitoring = preferences.isMonitoring as AtomicBoolean
        if (monitoring.get()) {
            // The flag is cleared before unregistering, so a repeated Failed skips straight to
            // release.
            monitoring.set(false)
            // The nullable cast allows a missing manager, in which case the unregister call is
            // skipped.
            val connectivityManager = preferences.connectivityManager as ConnectivityManager?
            connectivityManager?.unregisterNetworkCallback(preferences.networkCallback as NetworkListener)
        }
        // Release runs on every Failed, even when monitoring was already off.
        lockHolder.release()
        UnitValue.HANDLED
    } else if (a is Dimensioned) {
        DimensionEffect(a.value)
    } else if (a is CreateUserEmpty) {
        // CreateUserEmpty always produces an UNSUPPORTED error effect and never calls the
        // repository.
        SystemEffect(ThrowableWrapper(Color.UNSUPPORTED), null)
    } else if (a is Sync) {
        parseSync()
    } else if (a is Login) {
        login(a)
    } else if (a is Loaded) {
        logout()
    } else if (a is Ensure) {
        ensureConversation(a)
    } else if (a is Reload) {
        reload(a)
    } else if (a is ConversationAdded) {
        markRead(a.conversationId)
    } else if (a is ConversationRemoved) {
        uploadPushToken(a.conversationId)
    } else if (a is CreateConversation) {
        createConversation(a)
    } else if (a is GetConversation) {
        getConversation(a)
    } else if (a is Update) {
        updateConversation(a)
    } else if (a is RefreshConversation) {
        refreshConversation(a)
    } else if (a is GetConversations) {
        sendFeedback(a)
    } else if (a is SyncSettings) {
        sendProactiveReferral(a)
    } else if (a is FetchUser) {
        getMessages(a)
    } else if (a is ConfigureClient) {
        startSession(a)
    } else if (a is SendMessage) {
        sendMessage(a)
    } else if (a is LoadAccount) {
        processReferral(a)
    } else if (a is ProcessFeedback) {
        updatePushToken(a)
    } else if (a is ClearProactiveMessage) {
        markMessageRead(a)
    } else if (a is GetProactiveMessage) {
        getProactiveMessage(a)
    } else if (a is Empty) {
        updateAppUserLocale(a)
    } else if (a is Forward) {
        ForwardedEffect(a.value)
    } else if (a is Unresolved) {
        getAppUser()
    } else if (a is UpdateMetadata) {
        updateMetadata(a)
    } else if (a is SendTyping) {
        sendTyping(a)
    } else if (a is SendPostback) {
        sendPostback(a)
    } else if (a is UploadFile) {
        uploadFile(a)
    } else if (a is AddProactiveMessage) {
        addProactiveMessage(a)
    } else if (a is SendActivity) {
        sendActivity(a)
    } else if (a is LoadMoreMessages) {
        loadMoreMessages(a)
    } else if (a is Refreshing) {
        purgeStorage()
    } else if (a is Loading) {
        flushQueue()
    } else if (a is SyncConfig) {
        syncConfig(a)
    } else {
        Logger.w(
            "UserActionProcessor",
            "$a cannot be processed.",
            *arrayOfNulls<Any>(0)
        )
        // UNHANDLED, unlike the HANDLED returned by the lifecycle branches, tells the caller that
        // no branch matched.
        UnitValue.UNHANDLED
    }
}
