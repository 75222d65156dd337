/*
 * Routes each conversation action through the current access level's processor and applies what
 * the resulting effect means. dispatch asks the processor for an effect. dispatchEffect then maps
 * that effect to public events and to an EffectUpdate. Applying the update may swap the access
 * level, push connection statuses into the state flow, notify listeners on the main dispatcher and
 * launch side actions in the coroutine scope. It then either returns a result or dispatches a next
 * action recursively. The access level, listener set and state flow are mutable state shared by
 * every dispatch.
 */
package conversation

import app.message.ConfigResponse
import app.message.Conversation
import app.message.User
import conversationkit.ConnectionStatus
import conversationkit.ConversationKitError
import conversationkit.ConversationKitEvent
import conversationkit.ConversationKitEventListener
import conversationkit.ConversationKitResult
import conversationkit.ConversationKitSettings
import handler.EffectHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import persistence.Storage
import zendesk.logger.Logger

/**
 * Acts as a Rotation itself, so callers dispatch to the store the same way the store dispatches to
 * the access level's processor; it starts at the default access level it is given.
 */
internal class ConversationKitStore(conversationKitSettings: ConversationKitSettings, private val config: ConfigResponse, internal val effectHandler: EffectHandler, private val coroutineScope: CoroutineScope, initialAccess: DefaultAccessLevel, val storage: Storage) : Rotation {
    /**
     * Read afresh on every dispatch, so a level set by one effect applies to every action
     * dispatched afterwards, including follow-ups queued by that same effect.
     */
    private var accessLevel: AccessLevel = initialAccess
    /**
     * A set, so adding the same listener twice registers it once; iteration order, and thus
     * notification order, is not defined.
     */
    private val listeners = HashSet<ConversationKitEventListener>()

    fun addListener(listener: ConversationKitEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConversationKitEventListener) {
        listeners.remove(listener)
    }

    /**
     * Starts DISCONNECTED and changes only when an effect yields a ConnectionStatusUpdated event;
     * stateView exposes the same flow read-only.
     */
    val state: MutableStateFlow<ConnectionStatus> = MutableStateFlow(ConnectionStatus.DISCONNECTED)
    val stateView: StateFlow<ConnectionStatus> = state

    init {
        coroutineScope.launch {
        }
    }

    /**
     * Resolves an action to its final result: the processor turns it into an effect, and
     * dispatchEffect may chain further dispatches before returning.
     */
    override suspend fun <T> dispatch(action: ConversationAction): ConversationKitResult<T> {
        // The when has no else branch, so these two are the only kinds of access level, and each
        // supplies its own processor.
        val rotation = when (val access = accessLevel) {
            is DefaultAccessLevel -> access.actionProcessor
            is ElevatedAccessLevel -> access.actionProcessor
        }
        val effect = rotation.process(action)

        return dispatchEffect(effect)
    }

    /**
     * Maps an effect in two steps: first to the public events listeners see, then to an
     * EffectUpdate saying what to change, which actions to start and what to return. Effects with
     * no public counterpart still get an update, just without events.
     */
    @Suppress("CyclomaticComplexMethod", "UNCHECKED_CAST")
    private suspend fun <T> dispatchEffect(incomingEffect: Effect): ConversationKitResult<T> {
        // Public events that correspond to the effect
        val events: List<ConversationKitEvent> = when (incomingEffect) {
            is PublicEventRaised -> eventsOf { ConversationKitEvent.PublicEventRaised }
            is UserRefreshed -> eventsOf { ConversationKitEvent.UserRefreshed(incomingEffect.result) }
            is UserLoaded -> eventsOf { ConversationKitEvent.UserLoaded(incomingEffect.result) }
            is ConversationLoaded -> eventsOf { ConversationKitEvent.ConversationLoaded(incomingEffect.result) }
            is MessageResultReceived -> eventsOf { ConversationKitEvent.MessageResultReceived(incomingEffect.result) }
            is UserCreated -> eventsOf { ConversationKitEvent.UserCreated(incomingEffect.result) }
            is EventsRaised -> eventsOf { ConversationKitEvent.EventsRaised }
            is ConversationCreated -> eventsOf { ConversationKitEvent.ConversationCreated(incomingEffect.result) }
            is MessagePrepared -> eventsOf { ConversationKitEvent.MessagePrepared(incomingEffect.message, incomingEffect.conversationId) }
            is LoginCompleted -> eventsOf { ConversationKitEvent.LoginCompleted(incomingEffect.result) }
            is ConversationOpened -> eventsOf { ConversationKitEvent.ConversationOpened(incomingEffect.conversationId) }
            is ConversationClosed -> eventsOf { ConversationKitEvent.ConversationClosed }
            is ActivityEventReceived -> eventsOf { ConversationKitEvent.ActivityEventReceived(incomingEffect.activityEvent) }
            is ActivityEventSent -> eventsOf { ConversationKitEvent.ActivityEventSent }
            is UserAccessReset -> eventsOf { ConversationKitEvent.UserAccessReset(incomingEffect.result) }
            is LogoutCompleted -> eventsOf { ConversationKitEvent.LogoutCompleted(incomingEffect.result) }
            is ConversationsFetched -> eventsOf { ConversationKitEvent.ConversationsFetched(incomingEffect.result) }
            is ConversationFetched -> eventsOf { ConversationKitEvent.ConversationFetched(incomingEffect.result) }
            is MessagesReceived -> eventsOf { ConversationKitEvent.MessagesReceived(incomingEffect.result) }
            is ConversationLoadRequested -> eventsOf { ConversationKitEvent.ConversationLoadRequested }
            is ConnectionStatusChanged -> eventsOf { ConversationKitEvent.ConnectionStatusUpdated(incomingEffect.connectionStatus) }
            is RealtimeStatusChanged -> eventsOf { ConversationKitEvent.ConnectionStatusUpdated(incomingEffect.connectionStatus) }
            else -> {
                // Effects such as UserRefreshRequested, StoredResultLoaded or PushTokenReceived
                // land here and emit no public event.
                Logger.d("EffectMapper", "Effect $incomingEffect has no public counterpart, skipping.")
                emptyList()
            }
        }

        // A restricted-access effect bypasses every other branch and resolves to an
        // AccessRestricted failure.
        val result: EffectUpdate = if (incomingEffect == AccessRestricted) {
            EffectUpdate.Complete(result = ConversationKitResult.Failure(ConversationKitError.AccessRestricted))
        } else {
            // Resetting access, or a successful logout, drops back to the default access level; a
            // failed logout keeps the current level and emits no event.
            when (incomingEffect) {
                is UserAccessReset -> EffectUpdate.Complete(
                    accessLevel = effectHandler.accessLevelProvider.defaultAccessLevel(),
                    events = events,
                    result = incomingEffect.result,
                )
                is ConversationLoadRequested -> effectHandler.handleConversationLoadRequested(incomingEffect, events)
                is UserRefreshRequested -> effectHandler.handleUserRefreshRequested(incomingEffect)
                is StoredResultLoaded -> EffectUpdate.Complete(result = incomingEffect.result)
                is LogoutCompleted -> when (val logoutResult = incomingEffect.result) {
                    is ConversationKitResult.Failure -> EffectUpdate.Complete(result = logoutResult)
                    is ConversationKitResult.Success -> EffectUpdate.Complete(
                        accessLevel = effectHandler.accessLevelProvider.defaultAccessLevel(),
                        events = events,
                        result = logoutResult,
                    )
                }
                is EventsRaised -> EffectUpdate.Complete(events = events)
                is ConversationRequested -> effectHandler.handleConversationRequested(incomingEffect)
                is UserRefreshed -> {
                    // Collects follow-up actions for a successful refresh; an unsuccessful result
                    // leaves this list empty.
                    val actions = ArrayList<ConversationAction>()
                    // Current device locale as a language tag, compared below with the locale
                    // stored on the user.
                    val languageTag = effectHandler.localeProvider.currentLocale().toLanguageTag()
                    val userResult = incomingEffect.result
                    if (userResult is ConversationKitResult.Success) {
                        val user = userResult.value as User
                        if (user.conversations.isNotEmpty()) {
                            // With no default conversation this is null, so the comparison below
                            // sets null against the last loaded message.
                            val defaultConversation = user.conversations.firstOrNull { it.isDefault }
                            val conversation = incomingEffect.conversation
                            if (conversation != null && conversation.messages.isNotEmpty()) {
                                // The latest messages differ, so the first conversation gets refreshed
                                if (defaultConversation?.messages?.lastOrNull() != conversation.messages.last()) {
                                    // Example: a loaded conversation ending in message B while the
                                    // default one ends in message A queues this refresh.
                                    actions.add(RefreshConversation(user.conversations.first().id))
                                }
                            }
                        }
                        // Example: a stored locale of "en" on a device set to "fr-CA" queues
                        // UpdateLocale("fr-CA").
                        if (user.locale != languageTag) {
                            actions.add(UpdateLocale(languageTag))
                        }
                    }
                    // Both queued actions run in the background after the events are emitted; the
                    // caller receives the refresh result itself, not theirs.
                    EffectUpdate.Complete(events = events, actions = actions, result = incomingEffect.result)
                }
                is UserLoaded -> {
                    // Example: a successful load of a user with exactly one conversation queues
                    // RefreshUser; a user with zero or two conversations queues nothing.
                    val hasSingleConversation = incomingEffect.user.conversations.size == 1
                    val actions = if (incomingEffect.result is ConversationKitResult.Success && hasSingleConversation) {
                        listOf(RefreshUser)
                    } else {
                        emptyList()
                    }
                    EffectUpdate.Complete(actions = actions, result = incomingEffect.result)
                }
                is ConversationLoaded -> {
                    val conversationResult = incomingEffect.result
                    var actions: List<ConversationAction> = emptyList()
                    // Only a successful load flagged for refresh fetches that conversation again
                    // by its id.
                    if (conversationResult is ConversationKitResult.Success && incomingEffect.refreshConversation) {
                        actions = listOf(RefreshConversation((conversationResult.value as Conversation).id))
                    }
                    EffectUpdate.Complete(events = events, actions = actions, result = conversationResult)
                }
                is UserCreated -> EffectUpdate.Complete(events = events, result = incomingEffect.result)
                is ConnectionStatusChanged -> if (incomingEffect.connectionStatus == ConnectionStatus.CONNECTED) {
                    // Continue makes the caller's result that of RefreshUser, which is dispatched
                    // after the status events are emitted; any other status just reports the
                    // change.
                    EffectUpdate.Continue(events = events, nextAction = RefreshUser)
                } else {
                    EffectUpdate.Complete(events = events)
                }
                is RealtimeStatusChanged -> if (incomingEffect.connectionStatus == ConnectionStatus.CONNECTED_REALTIME) {
                    // Same pattern for realtime: only CONNECTED_REALTIME chains into RealtimeSync.
                    EffectUpdate.Continue(events = events, nextAction = RealtimeSync)
                } else {
                    EffectUpdate.Complete(events = events)
                }
                is MessagePrepared -> if (incomingEffect.updateMetadata) {
                    // With metadata, SendMessage is launched as a side action while UpdateMetadata
                    // is awaited. The caller therefore gets the metadata result, and the two run
                    // with no ordering between them.
                    EffectUpdate.Continue(
                        events = events,
                        actions = listOf(SendMessage(incomingEffect.message, incomingEffect.conversationId)),
                        nextAction = UpdateMetadata(incomingEffect.conversationId, incomingEffect.metadata),
                    )
                } else {
                    // Without metadata, sending is awaited directly and its result is returned.
                    EffectUpdate.Continue(
                        events = events,
                        nextAction = SendMessage(incomingEffect.message, incomingEffect.conversationId),
                    )
                }
                is LoginCompleted -> EffectUpdate.Complete(events = events, result = incomingEffect.result)
                is ConversationOpened -> EffectUpdate.Continue(
                    events = events,
                    nextAction = OpenConversation(incomingEffect.conversationId),
                )
                is ConversationClosed -> EffectUpdate.Complete(events = events)
                is ActivityEventReceived -> EffectUpdate.Complete(
                    events = events,
                    result = ConversationKitResult.Success(incomingEffect.activityEvent),
                )
                is ConversationCreated -> EffectUpdate.Complete(events = events, result = incomingEffect.result)
                is SettingsLoaded -> EffectUpdate.Complete(
                    events = events,
                    result = ConversationKitResult.Success(incomingEffect.settings),
                )
                is UserUpdated -> EffectUpdate.Complete(events = events, result = incomingEffect.result)
                is MessageResultReceived -> EffectUpdate.Complete(
                    events = events,
                    actions = emptyList(),
                    result = incomingEffect.result,
                )
                is PushTokenReceived -> EffectUpdate.Complete(
                    actions = listOf(RegisterPushToken(incomingEffect.pushToken)),
                )
                is ConversationsFetched -> EffectUpdate.Complete(events = events, result = incomingEffect.result)
                is ConversationFetched -> EffectUpdate.Complete(events = events, result = incomingEffect.result)
                is ResultCompleted -> EffectUpdate.Complete(result = incomingEffect.result)
                is MessagesReceived -> EffectUpdate.Complete(events = events, result = incomingEffect.result)
                else -> EffectUpdate.Complete(events = events)
            }
        }

        // Applied before events and actions, so follow-ups launched below already go through the
        // new access level's processor.
        result.accessLevel?.let { newAccess ->
            Logger.d("ConversationKitStore", "Changing access level to ${newAccess.name}")
            accessLevel = newAccess
        }

        // Each ConnectionStatusUpdated event is pushed into state in order, so with several the
        // last one wins; StateFlow ignores a value equal to the current one.
        result.events.mapNotNull {
            (it as? ConversationKitEvent.ConnectionStatusUpdated)?.connectionStatus
        }.forEach {
            state.value = it
        }

        // TODO: in what dispatcher should we emit events?
        withContext(Dispatchers.Main) {
            // This dispatch suspends until every listener has returned on the main dispatcher; an
            // exception thrown by a listener propagates out of dispatch.
            emitEvents(result.events)
        }

        // Each side action gets its own coroutine in the store's scope; its result is discarded,
        // and it may finish after this dispatch returns.
        result.actions.forEach {
            coroutineScope.launch {
                dispatch<Any?>(it)
            }
        }

        // Continue recurses through dispatch, so a chain such as ConnectionStatusChanged then
        // RefreshUser returns the last effect's result. Complete returns its result unchecked-cast
        // to T, so a mismatched T fails only where the value is used.
        return when (result) {
            is EffectUpdate.Continue -> dispatch(result.nextAction)
            is EffectUpdate.Complete -> result.result as ConversationKitResult<T>
        }
    }

    /**
     * Delivers each event to every listener before moving to the next event, on whatever thread
     * calls it.
     */
    fun emitEvents(events: List<ConversationKitEvent>) {
        events.forEach { event ->
            listeners.forEach {
                it.onEvent(event)
            }
        }
    }

}
