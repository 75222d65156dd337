/*
 * Packs many unrelated one-argument callbacks into a single Function1. opCode picks the branch in
 * invoke, p1 and p2 hold the two captured values that each branch casts to the types it expects,
 * and the argument passed to invoke is the third input. The two secondary constructors fix the
 * opcode for two call sites (22 and 15). Branches cover lock-guarded cleanup of waiters and
 * sessions, consent and identity updates, string formatting for display and debug logs, and popup
 * and layout placement. The largest branch picks a font weight from a family and caches the loaded
 * typeface. A mismatch between opCode and the captured types surfaces as a ClassCastException at
 * the first cast in the branch.
 */
package app.dispatch

import android.app.Activity
import android.graphics.Typeface
import caching.MissCache
import caching.ResultCache
import callback.ResultCallback
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod
import config.ConfigArg
import config.ConsentSnapshot
import consent2.ConsentSaveJob
import consent2.ConsentSaver
import consent2.DispatchLambda
import de.brisaren.mobile.app.R
import dialog.ComposerDialog
import editing.CommitTextCommand
import editing.ComposingRegionCommand
import editing.DeleteAllCommand
import editing.DeleteCodePointsCommand
import editing.DeleteSurroundingCommand
import editing.EditCommand
import editing.FinishComposingTextCommand
import editing.SelectionCommand
import editing.SetComposingTextCommand
import events.EventSource
import extension.ComposerState
import app.executor.MessageFactory
import focus.FocusStatus
import font.AsyncResult
import font.AsyncTypefaceState
import font.CachedTypeface
import font.DefaultFamily
import ui.font.FontEntry
import font.FontKey
import font.FontListFamily
import ui.font.FontLoadRequest
import ui.font.FontLoaderState
import font.LoadedFamily
import font.NamedFamily
import font.PlatformTypefaces
import font.ReadyResult
import font.StyleCompare
import font.TypefaceResult
import font.Weight
import form.OptionsHolder
import form.SelectOptionsCallback
import form.SelectionFormItem
import form.SelectionOptionsState
import app.data.ObjectHolder
import identity.AnonymousId
import ids.AnonymousIdFactory
import interaction.FocusEventConfigurator
import io.LockOwner
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import layer.BlockLayerNode
import layer.LayerNode
import layout.MeasuredItem
import layout.PlacingScope
import app.viewmodel.UrlEvent
import app.mapping.EventMapper
import app.ui.model.RichTextUiModel
import module.IdentityModule
import outcome.RequestOutcome
import popup.PopupLayout
import popup.PopupState
import popup.PositionProvider
import app.state.ListenerRegistry
import faye.activity.TaskItem
import rendering.FormButtonRendering
import request.RequestContext
import restore.SessionRestorer
import runtime.Awaiter
import runtime.AwaiterRegistry
import runtime.EffectScope
import app.state.SessionController
import app.state.SessionHolder
import app.state.SessionState
import runtime.ViewportState
import semantics.SemanticsActions
import semantics.SemanticsConfig
import session.SessionError
import settings.SettingsHolder
import state.StateHolder
import storage.AnonymousIdStore
import app.store.WorkStore
import sync.SyncLock
import synthesis.TypefaceSynthesis
import tasks.TaskRunner
import tracking.TrackedSet
import window.WindowHolder
import window.WindowHolderAlt
import app.internal.TaskDispatcher
import zendesk.ui.android.conversation.composer.MessageComposerView
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException

class ContinuationDispatcher(
    val opCode: Int,
    val p1: Any?,
    val p2: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Opcode 22: invoke later calls the callback with the captured context and the RequestOutcome
     * it receives.
     */
    constructor(callback: Function2<*, *, *>, context: RequestContext) : this(22, callback, context)

    /**
     * Opcode 15: only the store and the anonymous id are captured, as p1 and p2.
     */
    constructor(module: IdentityModule, store: AnonymousIdStore, anonymousId: AnonymousId) : this(15, store, anonymousId)

    /**
     * Opcode 10: removes the captured continuation from the store's cache list under the store's
     * state lock, so a finished or cancelled waiter no longer sits in that list.
     */
    private fun removeWaiter(value: Any?): Any {
        val cause = value as Throwable?
        val state = p1 as WorkStore
        val lock = state.state
        val continuation = p2 as CancellableContinuationImpl<*>
        // The cast assumes cache holds an ArrayList; remove drops the first entry equal to the
        // continuation.
        synchronized(lock) { (state.cache as ArrayList<Any?>).remove(continuation) }
        return Unit
    }

    /**
     * Opcode 11: sets the session's final error and moves its lifecycle to ShutDown, both inside
     * one lock block so readers holding the same lock see both changes together.
     */
    private fun shutDownSession(value: Any?): Any {
        val throwable = value as Throwable?
        val session = p1 as SessionHolder
        val lock = session.state
        val error = p2 as Throwable?
        synchronized(lock) {
            var applied = error
            // The incoming throwable is attached as suppressed to the captured error unless it is
            // a CancellationException. For example, a captured IOException plus an incoming
            // IllegalStateException yields the IOException with one suppressed entry, while a
            // cancellation adds nothing. If the captured error is null, the session error stays
            // null whatever was passed in.
            if (applied != null && throwable != null) {
                var cause: Throwable? = throwable
                if (cause is CancellationException) cause = null
                if (cause != null) applied.addSuppressed(cause)
            }
            session.error = applied
            session.lifecycle.setValue(SessionState.ShutDown)
        }
        return Unit
    }

    /**
     * Opcode 24: closes the captured WorkStore while holding the LockOwner's monitor; the cast on
     * the argument throws for anything that is not an IOException.
     */
    private fun onIoError(value: Any?): Any {
        value as IOException
        val lock = p1 as LockOwner
        val store = p2 as WorkStore
        synchronized(lock) { store.close() }
        return Unit
    }

    /**
     * The parameter p1 shadows the captured field, so branches reach captured values through
     * this.p1 and this.p2, while bare p1 is the argument; bare p2 still means the field.
     */
    override fun invoke(p1: Any?): Any? = when (opCode) {
        0 -> {
            // Opcode 0: passes the int to a callback held on the composer view, then dismisses the
            // captured dialog.
            val intValue = (p1 as Number).toInt()
            (this.p1 as MessageComposerView).e.b.invoke(intValue)
            (this.p2 as ComposerDialog).dismiss()
            Unit
        }
        1 -> {
            // Opcode 1: whether the argument is a throwable or null, the registry's tracker is
            // told the captured TaskItem finished.
            p1 as Throwable?
            (this.p1 as ListenerRegistry).tracker.finish(this.p2 as TaskItem)
            Unit
        }
        2 -> {
            p1 as ComposerState
            // Opcode 2: builds a new ComposerState from the captured string, a retry hint read
            // from resources and colours from the view; the incoming state is only cast.
            val view = this.p1 as ConversationExtensionView
            val accentColor = view.a.i.e
            val hint = view.context.getString(R.string.zuia_guide_article_view_tap_to_retry_label)
            val textColor = view.a.i.e
            ComposerState.create(this.p2 as String?, hint, textColor, accentColor)
        }
        3 -> {
            // Opcode 3: formats one bullet line per IdAndName. When the captured RetentionPeriod
            // has an entry for the id, the translated retention label and the period are appended.
            // For example, the name " Ads " with period 30 gives "• Ads (label: 30)", and without
            // an entry just "• Ads". A null RetentionPeriod also gives the plain form.
            val idAndName = p1 as IdAndName
            val retention = this.p1 as RetentionPeriod?
            val period = retention?.a?.get(idAndName.id)
            val topicName = idAndName.name
            if (period != null) {
                val settings = this.p2 as SettingsHolder
                "\u2022 " + topicName.trim() + " (" + settings.translations().retentionLabel + ": " + period + ")"
            } else {
                "\u2022 " + topicName.trim()
            }
        }
        4 -> {
            // The argument is the new config and the captured p2 the old one; the pair is
            // published as the state holder's current value.
            val newArg = p1 as ConfigArg
            val oldArg = p2 as ConfigArg
            val pair = ConsentSnapshot(oldArg, newArg)
            val stateHolder = this.p1 as StateHolder
            stateHolder.current.setValue(pair)
            Unit
        }
        5 -> {
            // Opcode 5: returns a rebuilt rendering whose second slot is replaced by a
            // MessageFactory of kind 27 over the captured form item and options state.
            val original = p1 as FormButtonRendering
            val copy = original.toBuilder()
            copy.second = MessageFactory(27, this.p1 as SelectionFormItem, this.p2 as SelectionOptionsState)
            FormButtonRendering(copy)
        }
        6 -> {
            // Opcode 6: the selected list goes first to the captured callback, then to the
            // holder's onSelect.
            val selected = p1 as List<*>
            (this.p1 as SelectOptionsCallback).invoke(selected)
            (this.p2 as OptionsHolder).onSelect.invoke(selected)
            Unit
        }
        7 -> {
            // Opcode 7: resolves a font request into a TypefaceResult. A FontListFamily goes
            // through weight matching and the typeface cache. Any other family leaves result null
            // and is handled by the platform resolver further down.
            val onAsyncLoaded = p1 as Function1<*, *>
            val loaderState = this.p1 as FontLoaderState
            val asyncLoader = loaderState.asyncLoader
            val request = this.p2 as FontLoadRequest
            val platformLoader = loaderState.platformLoader
            val fallback = loaderState.fallbackResolver
            val family = request.family
            var result: Any?
            if (family !is FontListFamily) {
                result = null
            } else {
                val fonts = family.fonts as List<*>
                val weight = request.weight
                val style = request.style
                // The first pass keeps fonts with exactly the requested weight and an equal style.
                var matched = ArrayList<Any?>(fonts.size)
                for (i in 0 until fonts.size) {
                    val candidate = fonts[i]
                    val font = candidate as FontEntry
                    if (font.weight == weight && StyleCompare.equal(font.style, style)) {
                        matched.add(candidate)
                    }
                }
                // With no exact match, the pool narrows to fonts of the same style if there are
                // any, otherwise to every font in the family, and a weight is then chosen by
                // distance.
                if (matched.isEmpty()) {
                    val sameStyle = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val candidate = fonts[i]
                        if (StyleCompare.equal((candidate as FontEntry).style, style)) {
                            sameStyle.add(candidate)
                        }
                    }
                    val pool: List<*> = if (!sameStyle.isEmpty()) sameStyle else fonts
                    val target = weight.value
                    // Requests below lowerPivot take the closest lighter weight and requests above
                    // upperPivot the closest heavier one. Requests in between search weights up to
                    // upperPivot first.
                    if (weight.compareTo(Weight.lowerPivot) < 0) {
                        // Light request: prefer the closest lighter weight, else the closest heavier one
                        var lighter: Weight? = null
                        var heavier: Weight? = null
                        for (i in 0 until pool.size) {
                            val candidate = (pool[i] as FontEntry).weight
                            val candidateValue = candidate.value
                            // lighter tracks the heaviest weight below the target, and heavier the
                            // lightest weight above it.
                            if (candidateValue < target) {
                                if (lighter == null || candidateValue > lighter.value) {
                                    lighter = candidate
                                }
                            } else {
                                // Here candidateValue is at least the target, so this test means
                                // an exact hit: both slots take it and the scan stops.
                                if (candidateValue <= target) {
                                    lighter = candidate
                                    heavier = lighter
                                    break
                                }
                                if (heavier == null || candidateValue < heavier.value) {
                                    heavier = candidate
                                }
                            }
                        }
                        // A light request falls back to the heavier side only when nothing lighter
                        // exists. For example, target 200 with weights 100 and 400 picks 100; with
                        // only 400 it picks 400.
                        if (lighter == null) {
                            lighter = heavier
                        }
                        // Every pool font with the chosen weight is kept, so several can match;
                        // only the first is loaded below.
                        matched = ArrayList(pool.size)
                        for (i in 0 until pool.size) {
                            val candidate = pool[i]
                            if ((candidate as FontEntry).weight == lighter) {
                                matched.add(candidate)
                            }
                        }
                    } else {
                        val upper = Weight.upperPivot
                        if (weight.compareTo(upper) > 0) {
                            // Heavy request: prefer the closest heavier weight, else the closest lighter one
                            var lighter: Weight? = null
                            var heavier: Weight? = null
                            for (i in 0 until pool.size) {
                                val candidate = (pool[i] as FontEntry).weight
                                val candidateValue = candidate.value
                                if (candidateValue < target) {
                                    if (lighter == null || candidateValue > lighter.value) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (candidateValue <= target) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidateValue < heavier.value) {
                                        heavier = candidate
                                    }
                                }
                            }
                            // A heavy request takes the heavier side whenever one exists. For
                            // example, target 800 with 700 and 900 picks 900; with only 700,
                            // lighter stays 700.
                            if (heavier != null) {
                                lighter = heavier
                            }
                            matched = ArrayList(pool.size)
                            for (i in 0 until pool.size) {
                                val candidate = pool[i]
                                if ((candidate as FontEntry).weight == lighter) {
                                    matched.add(candidate)
                                }
                            }
                        } else {
                            // Medium request: search up to the upper pivot first, then above it
                            var lighter: Weight? = null
                            var heavier: Weight? = null
                            for (i in 0 until pool.size) {
                                val candidate = (pool[i] as FontEntry).weight
                                // This pass scans only weights not above upperPivot.
                                if (candidate.value <= upper.value) {
                                    val candidateValue = candidate.value
                                    if (candidateValue < target) {
                                        if (lighter == null || candidateValue > lighter.value) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (candidateValue <= target) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || candidateValue < heavier.value) {
                                            heavier = candidate
                                        }
                                    }
                                }
                            }
                            // Prefers the closest weight at or above the target, else the closest
                            // below. For example, target 450 with 300 and 500, both within
                            // upperPivot, picks 500.
                            if (heavier != null) {
                                lighter = heavier
                            }
                            matched = ArrayList(pool.size)
                            for (i in 0 until pool.size) {
                                val candidate = pool[i]
                                if ((candidate as FontEntry).weight == lighter) {
                                    matched.add(candidate)
                                }
                            }
                            // If nothing at or under upperPivot matched, the search repeats over
                            // weights at or above upperPivot with the same heavier-first
                            // preference.
                            if (matched.isEmpty()) {
                                val lowerLimit: Weight? = Weight.upperPivot
                                var lighterAbove: Weight? = null
                                var heavierAbove: Weight? = null
                                for (i in 0 until pool.size) {
                                    val candidate = (pool[i] as FontEntry).weight
                                    if (lowerLimit == null || candidate.value >= lowerLimit.value) {
                                        val candidateValue = candidate.value
                                        if (candidateValue < target) {
                                            if (lighterAbove == null || candidateValue > lighterAbove.value) {
                                                lighterAbove = candidate
                                            }
                                        } else {
                                            if (candidateValue <= target) {
                                                lighterAbove = candidate
                                                heavierAbove = lighterAbove
                                                break
                                            }
                                            if (heavierAbove == null || candidateValue < heavierAbove.value) {
                                                heavierAbove = candidate
                                            }
                                        }
                                    }
                                }
                                if (heavierAbove != null) {
                                    lighterAbove = heavierAbove
                                }
                                matched = ArrayList(pool.size)
                                for (i in 0 until pool.size) {
                                    val candidate = pool[i]
                                    if ((candidate as FontEntry).weight == lighterAbove) {
                                        matched.add(candidate)
                                    }
                                }
                            }
                        }
                    }
                }
                // Loading the chosen font first checks the resolved and failed caches under the
                // cache lock, keyed by FontKey of the first match.
                val cache = asyncLoader.cache
                val loaded: Pair<List<*>?, Any?>
                if (matched.size > 0) {
                    val font = matched[0] as FontEntry
                    val lock = cache.lock as SyncLock
                    var typefaceValue: Any? = null
                    var found = false
                    synchronized(lock) {
                        val key = FontKey(font)
                        var entry = (cache.resolved as ResultCache).get(key) as CachedTypeface?
                        if (entry == null) {
                            entry = (cache.failed as MissCache).get(key) as CachedTypeface?
                        }
                        // A hit in either map ends the lookup. A hit from the failed map carries a
                        // null value, so it reaches the throw below without retrying the load.
                        if (entry != null) {
                            typefaceValue = entry.value
                            found = true
                        }
                    }
                    if (!found) {
                        var typeface: Typeface? = null
                        try {
                            val isEntry = font is FontEntry
                            if (isEntry) {
                                val entry: FontEntry? = if (font is FontEntry) font else null
                                if (entry != null) {
                                    // The entry loads its typeface from the platform context at
                                    // most once; after the first attempt, loaded stays true and
                                    // later calls reuse the stored typeface, even a null one.
                                    if (!entry.loaded && entry.typeface == null) {
                                        entry.typeface = entry.load(platformLoader.context)
                                    }
                                    entry.loaded = true
                                    typeface = entry.typeface
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception during loading is rethrown as IllegalStateException
                            // naming the font, with the original kept as the cause.
                            throw IllegalStateException("Unable to load font $font", e)
                        }
                        typefaceValue = typeface
                        val key = FontKey(font)
                        // The outcome is recorded under the lock: a null goes into the failed map
                        // and a typeface into the resolved map, so the next lookup for this key is
                        // answered from the cache.
                        synchronized(cache.lock as SyncLock) {
                            if (typefaceValue == null) {
                                (cache.failed as MissCache).put(key, CachedTypeface(null))
                            } else {
                                (cache.resolved as ResultCache).put(key, CachedTypeface(typefaceValue))
                            }
                        }
                    }
                    if (typefaceValue == null) {
                        throw IllegalStateException("Unable to load font $font")
                    }
                    // The loaded typeface, together with the matched font, the requested weight
                    // and style and the request's synthesis setting, goes to
                    // TypefaceSynthesis.apply, whose return value becomes the result.
                    val adjusted = TypefaceSynthesis.apply(request.synthesis, typefaceValue, font, request.weight, request.style)
                    loaded = Pair(null, adjusted)
                } else {
                    // When no font survived matching, as with an empty family, the loader's
                    // fallback resolver supplies the value for the whole request.
                    loaded = Pair(null, fallback.invoke(request))
                }
                val asyncFonts = loaded.first
                val value = loaded.second
                // A null list of async fonts means the value is available now, so it is wrapped in
                // a ReadyResult flagged true.
                if (asyncFonts == null) {
                    result = ReadyResult(value, true)
                } else {
                    val asyncState = AsyncTypefaceState(asyncFonts, value, request, asyncLoader.cache, onAsyncLoaded, platformLoader)
                    asyncLoader.scope.launch(start = CoroutineStart.UNDISPATCHED) { asyncState.load() }
                    result = AsyncResult(asyncState)
                }
            }
            // For families that are not font lists, a missing family or a DefaultFamily gets the
            // platform default typeface for the weight and style. A NamedFamily gets a named one
            // and a LoadedFamily its stored typeface; any other family type throws.
            if (result == null) {
                val platformResolver = (this.p1 as FontLoaderState).platformResolver
                val platformRequest = this.p2 as FontLoadRequest
                val platformFamily = platformRequest.family
                val isDefault = if (platformFamily == null) true else platformFamily is DefaultFamily
                val typefaces = platformResolver.typefaces as PlatformTypefaces
                val style = platformRequest.style
                val weight = platformRequest.weight
                val ready: ReadyResult? = if (isDefault) {
                    ReadyResult(typefaces.createDefault(weight, style), true)
                } else if (platformFamily is NamedFamily) {
                    ReadyResult(typefaces.createNamed(platformFamily, weight, style), true)
                } else if (platformFamily is LoadedFamily) {
                    ReadyResult(platformFamily.typefaceRef.value as Typeface?, true)
                } else {
                    null
                }
                if (ready == null) {
                    throw IllegalStateException("Could not load font")
                }
                result = ready
            }
            result
        }
        8 -> {
            // Opcode 8: under the holder's lock, stores the finished result under its request key
            // when it is cacheable, and drops the key otherwise so a stale entry is not served.
            val update = p1 as TypefaceResult
            val holder = this.p1 as ObjectHolder
            val lock = holder.second as SyncLock
            val key = this.p2 as FontLoadRequest
            synchronized(lock) {
                if (update.isCacheable()) {
                    (holder.third as ResultCache).put(key, update)
                } else {
                    (holder.third as ResultCache).remove(key)
                }
            }
            Unit
        }
        9 -> {
            // Opcode 9: deregisters the awaiter and, once the set is empty, resets the pending
            // counter to zero. Both steps run under the registry lock, so the emptiness check and
            // the reset see the same set.
            p1 as Throwable?
            val registry = this.p1 as AwaiterRegistry
            val lock = registry.lock
            val awaiter = this.p2 as Awaiter
            synchronized(lock) {
                registry.awaiters.remove(awaiter)
                if (registry.awaiters.isEmpty()) {
                    registry.pendingCount.set(0)
                }
            }
            Unit
        }
        10 -> removeWaiter(p1)
        11 -> shutDownSession(p1)
        // Opcode 12: records the argument on the controller and also adds it to the tracked set
        // when one was captured.
        12 -> {
            (this.p1 as SessionController).record(p1)
            val observers = this.p2 as TrackedSet?
            if (observers != null) {
                observers.add(p1)
            }
            Unit
        }
        13 -> {
            val command = p1 as EditCommand
            // Opcode 13: renders one line of an edit-command log. The command identical to the
            // captured one gets a " > " marker and every other command three spaces, so the lines
            // align.
            val builder = StringBuilder(if ((this.p1 as EditCommand?) === command) " > " else "   ")
            // Text-carrying commands print only the text length and the cursor position, not the
            // text itself.
            val description = if (command is CommitTextCommand) {
                "CommitTextCommand(text.length=${command.annotatedText.text.length}, newCursorPosition=${command.newCursorPosition})"
            } else if (command is SetComposingTextCommand) {
                "SetComposingTextCommand(text.length=${command.annotatedText.text.length}, newCursorPosition=${command.newCursorPosition})"
            } else if (command is ComposingRegionCommand) {
                command.toString()
            } else if (command is DeleteSurroundingCommand) {
                command.toString()
            } else if (command is DeleteCodePointsCommand) {
                command.toString()
            } else if (command is SelectionCommand) {
                command.toString()
            } else if (command is FinishComposingTextCommand) {
                "FinishComposingTextCommand()"
            } else if (command is DeleteAllCommand) {
                "DeleteAllCommand()"
            } else {
                // simpleName is null for anonymous classes, hence the placeholder.
                val name = command::class.simpleName
                "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
            }
            builder.append(description).toString()
        }
        14 -> {
            // Opcode 14: logs the save failure, then dispatches a new ConsentSaveJob with the
            // captured data, which may be null.
            val error = p1 as Throwable
            val saver = this.p1 as ConsentSaver
            saver.logger.error("Failed while trying to save consents", error)
            val data = this.p2 as SaveConsentsData?
            saver.dispatcher.dispatch(ConsentSaveJob(saver, data, null))
            Unit
        }
        15 -> {
            // Opcode 15: a stored id is adopted as is. When none is stored, a random UUID is
            // generated, handed to the store with a callback and set on the AnonymousId in the
            // same call.
            val uuid = p1 as UUID?
            val anonymousId = this.p2 as AnonymousId
            if (uuid == null) {
                val newAnonymousId = UUID.randomUUID()
                val callback = AnonymousIdFactory(16)
                (this.p1 as AnonymousIdStore).save(newAnonymousId, callback)
                // The new id is set right after save is called, without waiting for the save
                // callback.
                anonymousId.update(newAnonymousId)
            } else {
                anonymousId.update(uuid)
            }
            Unit
        }
        16 -> {
            // Opcode 16: wraps the URL and the captured model's position into a UrlEvent and hands
            // it to the captured handler.
            val url = p1 as String
            val position = (this.p2 as RichTextUiModel).position
            val event = UrlEvent(url, position)
            (this.p1 as Function1<Any?, Any?>).invoke(event)
            Unit
        }
        17 -> {
            // Opcode 17: posts a DispatchLambda of kind 5 carrying the viewport and the list to
            // the source's dispatcher, instead of doing the work here.
            val list = p1 as List<*>
            val dispatcher = (this.p1 as EventSource).dispatcher
            val viewport = this.p2 as ViewportState?
            dispatcher.post(DispatchLambda(5, viewport, list))
            Unit
        }
        18 -> {
            // Opcode 18: on failure, posts a TaskRunner of kind 11 with the captured
            // TaskDispatcher, which may be null.
            p1 as Throwable
            val dispatcher = (this.p1 as EventSource).dispatcher
            val fallback = this.p2 as TaskDispatcher?
            dispatcher.post(TaskRunner(fallback, 11))
            Unit
        }
        19 -> {
            // Opcodes 19 and 20 do the same work for two holder types: they configure the holder's
            // window controller with the activity's window, the activity and the id.
            val anonymousId = p1 as AnonymousId
            val controller = (this.p1 as WindowHolder).windowController
            val activity = this.p2 as Activity
            controller.configure(activity.window, activity, anonymousId)
            Unit
        }
        20 -> {
            val anonymousId = p1 as AnonymousId
            val controller = (this.p1 as WindowHolderAlt).windowController
            val activity = this.p2 as Activity
            controller.configure(activity.window, activity, anonymousId)
            Unit
        }
        21 -> {
            p1 as EffectScope
            // Opcode 21: installs the position provider and recomputes the popup position right
            // away, then returns a new PopupState as the effect's result.
            val layout = this.p1 as PopupLayout
            layout.setPositionProvider(this.p2 as PositionProvider?)
            layout.updatePosition()
            PopupState()
        }
        22 -> {
            // Opcode 22, matching its constructor: calls the captured two-argument callback with
            // the context first and the outcome second.
            val outcome = p1 as RequestOutcome
            (this.p1 as Function2<Any?, Any?, Any?>).invoke(this.p2 as RequestContext?, outcome)
            Unit
        }
        23 -> {
            // Opcode 23: logs the restore failure and passes the callback a new SessionError whose
            // message is the original's toString and whose cause is the original.
            val error = p1 as SessionError
            (this.p1 as SessionRestorer).logger.error("Failed while restoring user session", error)
            val wrapped = SessionError(error.toString(), error)
            (this.p2 as ResultCallback).invoke(wrapped)
            Unit
        }
        24 -> onIoError(p1)
        25 -> {
            // Opcode 25: maps the item at the given index of the captured list; an index outside
            // the list makes List.get throw IndexOutOfBoundsException.
            val index = (p1 as Number).toInt()
            val item = (this.p2 as List<*>)[index]
            (this.p1 as EventMapper).invoke(index, item)
        }
        26 -> {
            // Opcode 26: same shape as 22, with the configurator first and the focus status
            // second.
            val focusState = p1 as FocusStatus
            (this.p1 as Function2<Any?, Any?, Any?>).invoke(this.p2 as FocusEventConfigurator?, focusState)
            Unit
        }
        27 -> {
            val receiver = p1 as SemanticsConfig
            // Opcode 27: sets the semantics description to the two captured strings joined by ".
            // ", for example "Title" and "Body" become "Title. Body".
            SemanticsActions.setDescription(receiver, (this.p1 as String?) + ". " + (this.p2 as String?))
            Unit
        }
        28 -> {
            val scope = p1 as PlacingScope
            // Opcode 28: places the captured item at offset 0 using the LayerNode's layer block.
            val layerBlock = (this.p2 as LayerNode).layerBlock
            scope.placeLayered(this.p1 as MeasuredItem?, 0, layerBlock = layerBlock)
            Unit
        }
        else -> {
            // Any other opcode does the same placement, with the block taken from a
            // BlockLayerNode.
            val scope = p1 as PlacingScope
            val layerBlock = (this.p2 as BlockLayerNode).layerBlock
            scope.placeLayered(this.p1 as MeasuredItem?, 0, layerBlock = layerBlock)
            Unit
        }
    }
}
