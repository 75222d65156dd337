/*
 * Packs many small callbacks into one Function1 class: the constructor's kind picks a branch in
 * invoke, and captured holds the object that branch reads. Kinds 1 through 19 all expect a
 * ListBuilder argument and add computed entries or keyed mappings to it from a captured event,
 * often only when that event's result is an EmptyWrapper or a ThrowableWrapper. The other kinds
 * cover unrelated hooks: an equality check, semantics headers, float collection, composer text,
 * JSON id lookup, consent failures, font loading and frame callback removal. Each branch casts
 * both values, so pairing a kind with the wrong captured type fails at call time.
 */
package conversation

import android.text.Editable
import app.bridge.MultiCaseLambda
import app.dispatch.ContinuationDispatcher
import app.error.CodedException
import app.executor.MessageFactory
import app.failure.SessionException
import app.frame.FrameTicker
import app.message.CarouselContent
import app.message.ConfigResponse
import app.message.FormContent
import app.message.MessageAction
import app.message.MessageItem
import app.message.TextContent
import app.message.WebView2
import app.options.OptionsHolder
import app.result.EmptyWrapper
import app.result.ThrowableWrapper
import app.semantics.HeaderSemantics
import app.semantics.SemanticsScope
import app.semantics.SemanticsUtils
import app.state.ChoreographerHolder
import app.text.ExtraHolder
import app.util3.CommonUtils
import app.value.FloatProvider
import com.google.gson.JsonObject
import consent2.DispatchLambda
import ui.font.FontLoadRequest
import ui.font.FontLoaderState
import zendesk.ui.android.conversation.composer.MessageComposerView

/**
 * The expected type of captured depends entirely on kind. Any kind outside 0 to 28 falls to the
 * final branch, which removes captured as a frame callback from the shared choreographer.
 */
class EventMapperFunction(
    private val captured: Any?,
    private val kind: Int,
    ) : Function1<Any? , Any?> {

        /**
         * Builder branches return Unit. Kind 0 returns a Boolean, 21 always returns true, 23
         * returns a String, and 26 to 28 return looked-up values.
         */
        override fun invoke(p: Any?): Any? {
            when (kind) {
                // Uses Kotlin equality, so equals decides the result and two nulls compare equal.
                0 -> return p == captured
                // Adds a computed entry for the event before mapping its source under the activity
                // key.
                1 -> { val builder = p as ListBuilder; val event = captured as ActivityEventReceived; builder.addComputed(MultiCaseLambda(event, 6)); val source = event.source; builder.addMapped(EventKey.activity, source); return Unit }
                2 -> { val builder = p as ListBuilder; val provider = captured as Provider; builder.addComputed(MultiCaseLambda(provider, 7)); return Unit }
                // An EmptyWrapper result adds CreateUserHandler with 0, and a ThrowableWrapper
                // adds it with 1. A result of any other type adds nothing.
                3 -> { val builder = p as ListBuilder; val event = captured as CreateUserResult; val result = event.result; if (result is EmptyWrapper) {
                builder.addComputed(CreateUserHandler(event, 0))
            } else if (result is ThrowableWrapper) {
                builder.addComputed(CreateUserHandler(event, 1))
            }; return Unit }
                4 -> {
                    val builder = p as ListBuilder
                    val event = captured as LoginUserResult
                    val result = event.result
                    // Follows the same split as kind 3: 0 for EmptyWrapper, 1 for
                    // ThrowableWrapper, and nothing otherwise.
                    if (result is EmptyWrapper) {
                builder.addComputed(LoginUserHandler(event, 0))
            } else if (result is ThrowableWrapper) {
                builder.addComputed(LoginUserHandler(event, 1))
            }
                    return Unit
                }

                5 -> {
                    val builder = p as ListBuilder
                    val event = captured as LogoutUserResult
                    // Only an EmptyWrapper result adds an entry. A ThrowableWrapper is dropped
                    // silently.
                    if (event.result is EmptyWrapper) {
                builder.addComputed(MultiCaseLambda(event, 8))
            }
                    return Unit
                }

                6 -> {
                    val builder = p as ListBuilder
                    val result = (captured as ConfigResult).result
                    if (result is EmptyWrapper) {
                val config = result.value as ConfigResponse
                // Only a response with exactly one item is added. Zero items or two items add
                // nothing.
                if (config.items.size == 1) {
                    builder.addComputed(MultiCaseLambda(config, 9))
                }
            }
                    return Unit
                }

                7 -> {
                    val builder = p as ListBuilder
                    val event = captured as GetConversationResult
                    if (event.result is EmptyWrapper) {
                builder.addComputed(MultiCaseLambda(event, 10))
            }
                    return Unit
                }

                8 -> {
                    val builder = p as ListBuilder
                    val event = captured as ConversationsResult
                    val userDeferred = event.result
                    // A ThrowableWrapper becomes an empty list, so a failed fetch still adds
                    // MessageFactory(21, [], event) and maps the source. A result of any other
                    // type throws CodedException(false).
                    val rv: List<*> = if (userDeferred is EmptyWrapper) userDeferred.value as List<*> else if (userDeferred is ThrowableWrapper) emptyList<Any?>() else throw CodedException(false)
                    builder.addComputed(MessageFactory(21, rv, event))
                    builder.addMapped(EventKey.conversationList, event.source)
                    return Unit
                }

                9 -> {
                    val builder = p as ListBuilder
                    val result = (captured as UpdateResult).result
                    // Normalises the result: a ThrowableWrapper passes through unchanged, an
                    // EmptyWrapper is replaced by EmptyWrapper(Unit), dropping its value, and any
                    // other type throws.
                    val s = if (result is ThrowableWrapper) result else if (result is EmptyWrapper) EmptyWrapper(Unit) else throw CodedException(false)
                    // Unlike the other result branches, this one adds a handler for both outcomes.
                    builder.addComputed(ResultHandler(s, 0))
                    return Unit
                }

                10 -> {
                    val builder = p as ListBuilder
                    val source = (captured as ConversationUpdated).source
                    builder.addMapped(EventKey.conversationUpdate, source)
                    return Unit
                }

                11 -> {
                    val builder = p as ListBuilder
                    val node = captured as CloseButtonNode
                    // The close button node is registered and its source mapped before the
                    // selected web action is looked for.
                    builder.addComputed(MultiCaseLambda(node, 11))
                    val column = node.source
                    builder.addMapped(EventKey.closeButton, column)
                    val messageType = node.message.content
                    // Form and carousel content delegate to CommonUtils.findSelectedItem, and null
                    // actions give null. Text content scans every item's actions, and because
                    // later matches overwrite found, the last selected WebView2 wins. Any other
                    // content type gives null.
                    val forms = if (messageType is FormContent) messageType.actions?.let { CommonUtils.findSelectedItem(it) as WebView2? } else if (messageType is CarouselContent) messageType.actions?.let { CommonUtils.findSelectedItem(it) as WebView2? } else if (messageType is TextContent) { var found: MessageAction? = null; for (item in messageType.items as Iterable<MessageItem>) { for (act in item.actions as List<MessageAction>) { if (act is WebView2 && act.isSelected) found = act } }; found as WebView2? } else null
                    // A second MessageFactory entry is added only when a selected WebView2 was
                    // found.
                    forms?.let { builder.addComputed(MessageFactory(22, it, node)) }
                    return Unit
                }

                12 -> {
                    val builder = p as ListBuilder
                    val event = captured as MessageReceived
                    builder.addComputed(MultiCaseLambda(event, 12))
                    return Unit
                }
                13 -> {
                val builder = p as ListBuilder
                val result = (captured as SendMessageResult).result
                // Uses the same handler type as kind 9 but with codes 1 for EmptyWrapper and 2 for
                // ThrowableWrapper.
                if (result is EmptyWrapper) {
                builder.addComputed(ResultHandler(result, 1))
            } else if (result is ThrowableWrapper) {
                builder.addComputed(ResultHandler(result, 2))
            }
                return Unit
            }

                14 -> {
                val builder = p as ListBuilder
                val event = captured as MessagesResult
                if (event.result is EmptyWrapper) {
                builder.addComputed(MultiCaseLambda(event, 13))
            }
                return Unit
            }

                15 -> {
                val builder = p as ListBuilder
                val event = captured as StatusChanged
                builder.addComputed(MultiCaseLambda(event, 14))
                return Unit
            }

                16 -> {
                val builder = p as ListBuilder
                val event = captured as TokenUpdated
                builder.addComputed(MultiCaseLambda(event, 15))
                return Unit
            }

                17 -> {
                val builder = p as ListBuilder
                val event = captured as RefreshResult
                if (event.result is EmptyWrapper) {
                builder.addComputed(MultiCaseLambda(event, 16))
            }
                return Unit
            }

                18 -> {
                val builder = p as ListBuilder
                val event = captured as ReloadResult
                if (event.result is EmptyWrapper) {
                builder.addComputed(MultiCaseLambda(event, 17))
            }
                return Unit
            }

                19 -> {
                val builder = p as ListBuilder
                val event = captured as ColumnNodeWrapper
                // Unlike its neighbours, this branch reacts only to a ThrowableWrapper result.
                if (event.result is ThrowableWrapper) {
                builder.addComputed(MultiCaseLambda(event, 19))
            }
                return Unit
            }

                20 -> {
                val scope = p as SemanticsScope
                val header = (captured as HeaderSemantics).value
                // Copies the captured header semantics value onto the scope passed in.
                SemanticsUtils.setHeader(scope, header)
                return Unit
            }

                21 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p as MutableList<Float>
                val value = (captured as FloatProvider).invoke()
                // Appends the provider's current float to the list. The branch returns true
                // whatever add did.
                list.add(value)
                return true
            }

                22 -> {
                
                val s = p as Editable?
                val view = captured as MessageComposerView
                // Calls view.a(true) only for non-null, non-blank text.
                if (s != null && !s.isBlank()) {
                view.a(true)
            }
                val text = s.toString().trim()
                // The trimmed text reaches view.e.d on every call, so input of two spaces is
                // passed as an empty string.
                view.e.d.invoke(text)
                return Unit
            }

                23 -> {
                // Treats p as a key whose value must be a JSON object and returns that object's id
                // as a string. For example, {"a":{"id":"x"}} with p "a" gives "x". A missing key
                // or a non-object value makes the cast fail.
                return ((captured as JsonObject).get(p as String) as JsonObject).get("id").asString
            }

                24 -> {
                val error = p as Throwable
                val msg = "Failed to get user consents: " + error.message
                // Keeps the original throwable as the cause, and appends its message to a fixed
                // prefix before the exception goes to the captured dispatcher.
                val exception = SessionException(msg, error)
                (captured as ContinuationDispatcher).invoke(exception)
                return Unit
            }

                25 -> {
                
                val viewerAction = captured as DispatchLambda
                // Ignores p and runs the captured action.
                viewerAction.invoke()
                return Unit
            }

                26 -> {
                // Any Number is truncated to Int before the lookup, so 2.7 reads item 2.
                val index = (p as Number).toInt()
                return (captured as ExtraHolder).itemAt(index)
            }
                // Ignores p and returns the holder's current options.
                27 -> { return (captured as OptionsHolder).current }
                28 -> {
                val r = p as FontLoadRequest
                val lambda = captured as FontLoaderState
                // Copies the request with its first argument set to null, keeping weight, style,
                // synthesis and cache key.
                val transformedRequest = FontLoadRequest(
                    null,
                    r.weight,
                    r.style,
                    r.synthesis,
                    r.cacheKey
                )
                // Resolves the copy rather than the incoming request and returns the resolved
                // value.
                return lambda.resolve(transformedRequest).value
            }

                else -> { val choreographer = ChoreographerHolder.choreographer; val frameCallback = captured as FrameTicker; choreographer.removeFrameCallback(frameCallback); return Unit }
            }
        }
    }
