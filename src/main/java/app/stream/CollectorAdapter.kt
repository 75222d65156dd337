/*
 * Routes each value emitted by a flow to one of several receivers, chosen by the integer kind
 * passed at construction. emit switches on kind, casts target to the type that branch expects and
 * forwards the value. The branches update UI state, dispatch a connection event, send to channels,
 * invoke a lambda, store links or paging state, or batch events that are not yet pending. A target
 * that does not match its kind fails with ClassCastException on the first emit. The secondary
 * constructor fixes kind 11, a suspending channel send.
 */
package app.stream

import android.os.Build
import android.view.View
import app.actions.MainState
import app.actions.StateHelpers
import app.binding.ValueBinding
import app.connection.ConnectionState
import app.events.EventRepository
import app.events.SendEventsBatchJob
import app.links.Links
import app.links.LinksHolder
import app.pagecache.PageCache
import app.refresh.RefreshController
import app.refresh.StringUtils
import app.result.ResultConsumer
import app.source.Api34Compat
import app.source.DataSourceHolder
import app.util5.CollectionUtils
import app.viewmodel.BaseViewModel
import app.viewmodel.HandleEventsBlock
import conversation.ConnectionStateChanged
import conversation.ConversationKitStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import paging.ChannelContextSender
import paging.ContextSender
import paging.ConversationContext
import paging.PagingState

/**
 * Flow collector whose behaviour is selected by [kind]; [target] is the object the emitted values are handed to.
 */
class CollectorAdapter(val target: Any, val kind: Int) : FlowCollector<Any?> {

    /**
     * Kind 11 suspends on send until the channel accepts the value.
     */
    constructor(channel: SendChannel<*>) : this(channel, 11)

    /**
     * Used by kind 12, where target must be a ChannelContextSender. A closed channel is swallowed,
     * so the collecting flow keeps running instead of failing.
     */
    suspend fun sendToChannel(conversationContext: ConversationContext) {
        try {
            val sender = target as ContextSender
            (sender as ChannelContextSender).channel.send(conversationContext)
        } catch (e: ClosedSendChannelException) {
            // Channel closed, ignore
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val current = (value as Number).toInt()
                // Only a count of zero clears the selected image and calls the empty callback; an
                // emission of 3, for example, does nothing.
                if (current == 0) {
                    val mainState = target as MainState
                    StateHelpers.setSelectedImage(mainState, null)
                    mainState.emptyCallback.onEmpty()
                }
            }
            1 -> {
                val floatVal = (value as Number).toFloat()
                val binding = target as ValueBinding
                binding.delegate.applyValue(floatVal)
            }
            2 -> {
                val holder = target as DataSourceHolder
                // The attach step runs only on API level 34 and above; on older devices the
                // emission has no effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Compat.attach(holder.dataSource(), holder.view as View)
                }
            }
            3 -> {
                val controller = target as RefreshController
                // A refresh is requested unless the controller's current state is a StringUtils
                // instance.
                val isDone = controller.state.current() is StringUtils
                if (!isDone) {
                    RefreshController.refresh(controller, true)
                }
            }
            4 -> {
                val connectionState = value as ConnectionState
                val event = ConnectionStateChanged(connectionState)
                (target as ConversationKitStore).dispatch(event)
            }
            // send suspends while the producer channel is full, which holds back the upstream
            // flow.
            5 -> (target as ProducerScope<Any?>).channel.send(value)
            6 -> (target as (Any?) -> Any?).invoke(value)
            7 -> {
                val viewModel = target as BaseViewModel
                viewModel.safeLaunch(HandleEventsBlock(viewModel, value, null))
            }
            8 -> (target as ResultConsumer).accept(value)
            9 -> {
                // Events already in pendingEvents are dropped. If none remain, no batch job
                // starts, so an emission made up only of pending events does no I/O.
                val eventList = CollectionUtils.toList(value as List<*>)
                val repository = target as EventRepository
                val iterable: Iterable<*> = eventList
                val remaining = ArrayList<Any?>()
                for (event in iterable) {
                    if (!repository.pendingEvents.contains(event)) {
                        remaining.add(event)
                    }
                }
                val filtered = if (remaining.isEmpty()) null else remaining
                if (filtered != null) {
                    // The batch job runs on the repository's I/O dispatcher, and emit suspends
                    // until the job finishes.
                    withContext(repository.ioDispatcher, SendEventsBatchJob(repository, filtered, null))
                }
            }
            10 -> {
                val links = value as Links
                (target as LinksHolder).links.set(links)
            }
            12 -> sendToChannel(value as ConversationContext)
            11 -> (target as SendChannel<Any?>).send(value)
            // trySend does not suspend; its result is not checked, so a full or closed channel
            // loses the value silently.
            13 -> {
                (target as Channel<Any?>).trySend(value)
            }
            else -> {
                // Any kind outside 0 to 13 lands here and writes the value into the page cache as
                // a PagingState.
                val pagingState = value as PagingState
                (target as PageCache).currentState.value = pagingState
            }
        }
    }
}
