/*
 * Packs many small callbacks into one function object. The constructor fixes a case number and two
 * captured values. Each call to invoke casts those captures and the argument to the types that
 * case expects, then runs that case's body. The cases cover drawing through a swapped draw
 * context, writing a file, consent screen and result handling, cache eviction, transition
 * bookkeeping, navigation options and lifecycle wiring, paging load states, and drag and scroll
 * events. Several cases reach private library fields and methods by name through field and call,
 * so they depend on those names existing in the library build in use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.drawing

import app.internals.call
import app.internals.field
import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import androidx.paging.MutableCombinedLoadStateCollection
import app.error.CodedException
import com.usercentrics.sdk.UsercentricsReadyStatus
import consent2.DispatchLambda
import consentsdk.ConsentController
import consentsdk.ConsentSdkImpl
import java.io.File
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import resterrors.SessionException
import sessions.SessionFailure
import unplaced.CacheEntry
import unplaced.ConsentUiFailureSink
import unplaced.ConsentUiHolder
import unplaced.ConsentUiHost
import unplaced.ConsentUiShow
import unplaced.ConsentUiViewData
import unplaced.ConsentViewFactory
import unplaced.ConsentViewListener
import unplaced.ConsentViewParams
import unplaced.ConsentViewStore
import unplaced.ContextChecks
import unplaced.DeferredAction
import unplaced.EffectLambda
import unplaced.EffectResult
import unplaced.EvictingCache
import unplaced.EvictionEntries
import unplaced.ErrorTask
import unplaced.HolderCallback
import unplaced.NavigationKey
import unplaced.SliderDragTarget
import unplaced.SliderOffsets
import unplaced.StateHolderSink
import unplaced.StateValueKey
import unplaced.TransitionJob

/** One-argument function whose behaviour is selected by [caseIndex]; the two captures are its bound values. */
class DrawAction(val caseIndex: Int, val firstCapture: Any?, val secondCapture: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // A wrong capture or argument type fails at its cast. Any case number not listed, negative
        // ones included, runs the last, scrolling branch. Most cases return Unit. Cases 11, 13, 14
        // to 18, 23, 24 and 25 return an animation spec, a Boolean, an effect object or the
        // computed load state.
        return when (caseIndex) {
            // DrawScope.n builds case 0 and passes it to a layer. firstCapture is the scope that
            // owns the block, and arg is the scope the layer draws with. The owner's density,
            // direction, canvas, size and layer are saved first, then replaced by the target's,
            // then put back after block. This lets block draw onto the layer through the owner's
            // own methods.
            0 -> {
                val target = arg as DrawScope
                val density = target.drawContext.density
                val layoutDirection = target.drawContext.layoutDirection
                val canvas = target.drawContext.canvas
                val size = target.drawContext.size
                val layer = target.drawContext.graphicsLayer
                val block = secondCapture as (DrawScope) -> Unit
                val owner = firstCapture as DrawScope
                val previousDensity = owner.drawContext.density
                val previousLayoutDirection = owner.drawContext.layoutDirection
                val previousCanvas = owner.drawContext.canvas
                val previousSize = owner.drawContext.size
                val previousLayer = owner.drawContext.graphicsLayer
                val context = owner.drawContext
                context.density = density
                context.layoutDirection = layoutDirection
                context.canvas = canvas
                context.size = size
                context.graphicsLayer = layer
                // Paired with canvas.restore() in the finally block, so the call after block runs
                // even when block throws.
                canvas.save()
                // Putting the old values back in finally keeps the owner intact when block throws.
                // Without it, the owner would go on drawing onto the layer's canvas after this
                // call.
                try {
                    block(owner)
                } finally {
                    canvas.restore()
                    val restored = owner.drawContext
                    restored.density = previousDensity
                    restored.layoutDirection = previousLayoutDirection
                    restored.canvas = previousCanvas
                    restored.size = previousSize
                    restored.graphicsLayer = previousLayer
                }
                Unit
            }
            1 -> {
                val file = arg as File
                // Replaces the whole file content with the captured text, encoded in the captured
                // charset. An I/O failure propagates to the caller.
                file.writeText(firstCapture as String, secondCapture as Charset)
                Unit
            }
            2 -> {
                val predefinedUIFactoryHolder = arg as ConsentUiHolder
                val host = firstCapture as ConsentUiHost
                // The host holds its context only through a weak reference, so it is null once
                // collected, and then the case does nothing.
                val context = (host.d as WeakReference<*>).get() as Context?
                if (context != null) {
                    val target = secondCapture as ConsentSdkImpl
                    val action = ConsentUiShow(host, context, target, predefinedUIFactoryHolder, 4)
                    // The consent screen is shown only when ContextChecks.F returns false for this
                    // context.
                    if (!ContextChecks.F(context)) {
                        try {
                            action.invoke()
                        } catch (e: Exception) {
                            // failures here are ignored
                        }
                    }
                }
                Unit
            }
            3 -> {
                // At most one callback runs per call. The ready status goes to firstCapture. A
                // failure from the outer result or from sdk.l() is wrapped in a SessionFailure and
                // goes to secondCapture.
                val result = arg as Result<*>
                val onFailure = secondCapture as (Any?) -> Unit
                if (result.isSuccess) {
                    val sdk = result.getOrNull() as ConsentSdkImpl
                    val readyResult = runCatching { sdk.l() }
                    if (readyResult.isSuccess) {
                        val status = readyResult.getOrNull() as UsercentricsReadyStatus
                        (firstCapture as (Any?) -> Unit).invoke(status)
                    }
                    val error = readyResult.exceptionOrNull()
                    if (error != null) {
                        val message = error.message
                        // A throwable with no message yields an empty text rather than null.
                        val text = message ?: ""
                        val exception = SessionException(text, error)
                        onFailure.invoke(SessionFailure(exception))
                    }
                }
                val failure = result.exceptionOrNull()
                if (failure != null) {
                    // A failed result must carry a SessionException; any other throwable makes this
                    // cast throw.
                    val exception = failure as SessionException
                    onFailure.invoke(SessionFailure(exception))
                }
                Unit
            }
            4 -> {
                // Cases 4 to 7 each fetch a dispatcher through a.b() on the controller and hand it
                // one task through c. The task is built from the captures and, in cases 6 and 7,
                // the error argument.
                val dispatcher = (firstCapture as ConsentController).a.b()
                val action = secondCapture as () -> Unit
                dispatcher.c(DeferredAction(action, 5))
                Unit
            }
            5 -> {
                val api = firstCapture as ConsentController
                val dispatcher = api.a.b()
                val callback = secondCapture as (Any?) -> Unit
                dispatcher.c(DispatchLambda(22, api, callback))
                Unit
            }
            6 -> {
                val error = arg as Throwable
                val api = firstCapture as ConsentController
                val dispatcher = api.a.b()
                val callback = secondCapture as (Any?) -> Unit
                dispatcher.c(ErrorTask(error, api, callback, 15))
                Unit
            }
            7 -> {
                val exception = arg as SessionException
                val api = firstCapture as ConsentController
                val dispatcher = api.a.b()
                val callback = secondCapture as (Any?) -> Unit
                dispatcher.c(ErrorTask(exception, api, callback, 17))
                Unit
            }
            8 -> {
                // The holder is used twice: its fields b, c and d seed the factory, and the holder
                // itself backs the listener's callback. The finished parameters go to
                // firstCapture.
                val viewData = arg as ConsentUiViewData
                val holder = secondCapture as StateHolderSink
                val api = holder.b as ConsentController
                val store = holder.c as ConsentViewStore
                val key = holder.d as String
                val factory = ConsentViewFactory(api, store, key)
                val callback = HolderCallback(holder, 7)
                val listener = ConsentViewListener(callback, 13)
                val params = ConsentViewParams(viewData, factory, listener)
                (firstCapture as (ConsentViewParams) -> Unit).invoke(params)
                Unit
            }
            9 -> {
                val error = arg as SessionFailure
                ((firstCapture as StateHolderSink).e as ConsentUiFailureSink).b(error)
                (secondCapture as (Any?) -> Any?).invoke(error)
                Unit
            }
            10 -> {
                val scope = arg as Placeable.PlacementScope
                val zIndex = (secondCapture as ContentTransform).targetContentZIndex
                val placeable = firstCapture as Placeable
                // Places the child at the origin, using the z index the transform gives the target
                // content.
                val offset = IntOffset(0, 0)
                // The served Placeable keeps handleMotionFrameOfReferencePlacement internal and
                // placeAt protected: the public place() runs both, with the apparent offset added.
                with(scope) { placeable.place(offset, zIndex) }
                Unit
            }
            11 -> {
                val segment = arg as Transition.Segment<Any?>
                val contentScope = firstCapture as AnimatedContentTransitionScopeImpl<Any?>
                // Looks up the measured sizes of the initial and target states. A state that was
                // never measured falls back to packed 0, which is IntSize(0, 0).
                val initial = segment.initialState
                val sizes = contentScope.targetSizeMap
                val initialState = sizes[initial] as State<*>?
                var targetSize = 0L
                val initialSize = if (initialState != null) (initialState.value as IntSize).packedValue else 0L
                val targetState = sizes[segment.targetState] as State<*>?
                if (targetState != null) {
                    targetSize = (targetState.value as IntSize).packedValue
                }
                // The size modifier node (private in the served library) holds the transform's state.
                val transform = (secondCapture!!.field("sizeTransform").get(secondCapture) as State<*>).value as SizeTransform?
                if (transform != null) {
                    // A packed IntSize keeps the width in the upper 32 bits and the height in the
                    // lower 32. For width 100 and height 50, ushr 32 gives 100 and toInt gives 50.
                    val spec = transform.createAnimationSpec(IntSize(initialSize.ushr(32).toInt(), initialSize.toInt()), IntSize(targetSize.ushr(32).toInt(), targetSize.toInt())) as FiniteAnimationSpec<*>?
                    if (spec != null) {
                        return spec
                    }
                }
                // A default spring is used when there is no size transform, or when the transform
                // yields no spec.
                spring<IntSize>()
            }
            12 -> {
                // Walks the entries in iteration order and evicts each one while cache.c accepts
                // it. The first rejected entry ends the walk, so it and every later entry stay. An
                // evicted key leaves the map before its entry leaves the list.
                val iterator = (firstCapture as EvictionEntries).iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as CacheEntry
                    val cache = secondCapture as EvictingCache
                    if (!cache.c(entry)) {
                        break
                    }
                    val key = entry.a
                    (cache.d.b as ConcurrentHashMap<Any?, Any?>).remove(key)
                    iterator.remove()
                    // reads the entry's lazy value
                    entry.b.value
                }
                Unit
            }
            13 -> {
                val entries = firstCapture as EvictionEntries
                // Removes the value and then passes it to B. The result is true only when remove
                // found nothing, so a value that was already present gives false.
                val removed = entries.remove(secondCapture)
                entries.B(secondCapture)
                !removed
            }
            14 -> {
                val transition = firstCapture as InfiniteTransition
                // Adds the animation to the transition's private list and flags that children need
                // a refresh. The returned effect carries the transition and the animation
                // together.
                val animations = transition.field("_animations").get(transition) as MutableVector<Any?>
                val animation = secondCapture as InfiniteTransition.TransitionAnimationState<*, *>
                animations.add(animation)
                (transition.field("refreshChildNeeded\$delegate").get(transition) as MutableState<Boolean>).value = true
                EffectLambda(9, transition, animation)
            }
            15 -> {
                val transition = secondCapture as Transition<*>
                val job = TransitionJob(transition, null)
                (firstCapture as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = job)
                EffectResult(0)
            }
            16 -> {
                val parent = firstCapture as Transition<*>
                // Adds the child transition to the parent's private list, then returns an effect
                // that holds both.
                val children = parent.field("_transitions").get(parent) as MutableList<Any?>
                val child = secondCapture as Transition<*>
                children.add(child)
                EffectLambda(10, parent, child)
            }
            17 -> {
                val transition = firstCapture as Transition<*>
                // Only wraps the pair. Unlike cases 16 and 18, it adds nothing to any list.
                val animation = secondCapture as Transition<*>.DeferredAnimation<*, *>
                EffectLambda(11, transition, animation)
            }
            18 -> {
                val transition = firstCapture as Transition<*>
                val animations = transition.field("_animations").get(transition) as MutableList<Any?>
                val animation = secondCapture as Transition<*>.TransitionAnimationState<*, *>
                animations.add(animation)
                EffectLambda(12, transition, animation)
            }
            19 -> {
                val builder = arg as NavOptionsBuilder
                // NavOptionsBuilder keeps its NavOptions.Builder in a private field, so the
                // builder is read by name.
                val animations = builder.field("builder").get(builder) as NavOptions.Builder
                // Both animations are reset on every call, whichever branch follows.
                animations.setEnterAnim(0)
                animations.setExitAnim(0)
                val startDestination = firstCapture as NavDestination
                if (startDestination is NavGraph) {
                    // hierarchy yields the start graph itself, then each parent in turn. The walk
                    // stops early when a node is the parent of the current back stack destination,
                    // and then no popUpTo is set.
                    val hierarchy = startDestination.hierarchy.iterator()
                    while (true) {
                        val navController = secondCapture as NavController
                        if (!hierarchy.hasNext()) {
                            // getGraph() throws "You must call setGraph() before calling getGraph()" when unset.
                            val graph = navController.graph
                            val startNode = graph.findNode(graph.startDestinationId)
                            // Follows start destinations down through nested graphs to the first
                            // destination that is not a graph. For a root whose start is graph A,
                            // and A's start is X, the sequence is A then X, so X's id is used.
                            // Popping up to that id is inclusive.
                            builder.field("popUpToId").setInt(builder, generateSequence(startNode) { if (it is NavGraph) it.findNode(it.startDestinationId) else null }.last().id)
                            builder.field("inclusive").setBoolean(builder, true)
                            return Unit
                        }
                        val node = hierarchy.next() as NavDestination
                        val entry = navController.currentBackStackEntry as NavBackStackEntry?
                        val current = entry?.destination
                        if (node == current?.parent) {
                            break
                        }
                    }
                }
                Unit
            }
            20 -> {
                val drawScope = arg as ContentDrawScope
                // Content is drawn first, so the path is painted over it in the colour's value.
                drawScope.drawContent()
                // The defaults: alpha 1.0, the fill style, no colour filter, the default blend mode.
                drawScope.drawPath(secondCapture as Path, (firstCapture as SolidColor).value)
                Unit
            }
            21 -> {
                val drawScope = arg as ContentDrawScope
                drawScope.drawContent()
                // Works like case 20, but fills the path with the captured brush instead of a
                // solid colour.
                drawScope.drawPath(secondCapture as Path, firstCapture as Brush)
                Unit
            }
            22 -> {
                val request = secondCapture as Interaction
                (firstCapture as MutableInteractionSource).tryEmit(request)
                Unit
            }
            23 -> {
                val navController = firstCapture as NavController
                val owner = secondCapture as LifecycleOwner
                // navigation 2.9 keeps the owner and its observer in the private fields of its impl.
                val impl = navController.field("impl").get(navController)!!
                // Don't do anything if there's no change.
                if (owner != impl.field("lifecycleOwner").get(impl)) {
                    // The observer is removed from the old owner's lifecycle before the new owner
                    // is stored and observed, so it never listens to both lifecycles.
                    val previousOwner = impl.field("lifecycleOwner").get(impl) as LifecycleOwner?
                    val observer = impl.field("lifecycleObserver").get(impl) as LifecycleObserver
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.lifecycle
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer)
                        }
                    }
                    impl.field("lifecycleOwner").set(impl, owner)
                    owner.lifecycle.addObserver(observer)
                }
                EffectResult(1)
            }
            24 -> {
                val state = firstCapture as State<*>
                val value = secondCapture as StateValueKey
                EffectLambda(14, state, value)
            }
            25 -> {
                val states = arg as CombinedLoadStates?
                val sourceStates = states?.source ?: LoadStates.IDLE
                val mediatorStates = states?.mediator
                val loadType = firstCapture as LoadType
                val loading = LoadState.Loading
                // Only the entry for the given load type becomes Loading. For APPEND, ordinal 2,
                // append is replaced while refresh and prepend keep their values. The result of
                // the collection's private computeNewState is returned.
                val updated = when (loadType.ordinal) {
                    0 -> sourceStates.copy(refresh = loading)
                    1 -> sourceStates.copy(prepend = loading)
                    2 -> sourceStates.copy(append = loading)
                    else -> throw CodedException(false)
                }
                (secondCapture as MutableCombinedLoadStateCollection).call("computeNewState", states, updated, mediatorStates)
            }
            26 -> {
                ((firstCapture as NavigationKey).b as NavigationKey.Sink).n(secondCapture as NavigationKey.Value)
                Unit
            }
            27 -> {
                // Ends a drag. The last pointer change is added, the velocity is capped on both
                // axes at the maximum fling velocity from the view configuration, and tracking is
                // reset so the next drag starts empty.
                val change = arg as PointerInputChange
                val tracker = firstCapture as VelocityTracker
                tracker.addPointerInputChange(change)
                val local = LocalViewConfiguration
                val node = secondCapture as DragGestureNode
                val maxVelocity = node.currentValueOf(local).maximumFlingVelocity
                val velocity = tracker.calculateVelocity(Velocity(maxVelocity, maxVelocity))
                tracker.resetTracking()
                // No stop event is sent while the node has no channel.
                val channel = node.field("channel").get(node) as SendChannel<DragEvent>?
                if (channel != null) {
                    // A NaN component becomes 0, so the stop event carries a finite velocity.
                    val x = if (velocity.x.isNaN()) 0.0f else velocity.x
                    val y = if (!velocity.y.isNaN()) velocity.y else 0.0f
                    val offset = Velocity(x, y)
                    // trySend does not suspend; if the channel cannot take the value, it is
                    // dropped. The served event also says whether the pointer was indirect: no.
                    channel.trySend(DragEvent.DragStopped::class.java.getDeclaredConstructor(Long::class.java, Boolean::class.java).apply { isAccessible = true }.newInstance(offset.packedValue, false))
                }
                Unit
            }
            28 -> {
                val delta = (arg as DragEvent.DragDelta).delta
                val scroller = secondCapture as DraggableNode
                // The sign of the delta is flipped when the node's (private) reverseDirection is set.
                val scaled = delta * (if (scroller.field("reverseDirection").getBoolean(scroller)) -1.0f else 1.0f)
                val orientation = scroller.orientation
                // Only the component along the node's orientation is used. With Vertical and a
                // scaled delta of (3, -8), the amount is -8.
                val amount = if (orientation == Orientation.Vertical) scaled.y else scaled.x
                val state = (firstCapture as SliderDragTarget).a
                val target = state.n as SliderOffsets
                // The value returned by r is stored in holder.j, and holder.k is cleared to 0
                // afterwards.
                val consumed = state.r(amount)
                val holder = target.a
                (holder.j as MutableFloatState).floatValue = consumed
                (holder.k as MutableFloatState).floatValue = 0.0f
                Unit
            }
            else -> {
                // The cross-axis component is zeroed. A horizontal delta of (12, 5) becomes (12,
                // 0).
                val delta = (arg as DragEvent.DragDelta).delta
                val offset = if ((secondCapture as ScrollingLogic).orientation == Orientation.Horizontal) {
                    delta.copy(y = 0.0f)
                } else {
                    delta.copy(x = 0.0f)
                }
                // The nested scroll scope of the served ScrollingLogic holds its logic as this$0.
                val state = firstCapture!!.field("this\$0").get(firstCapture) as ScrollingLogic
                // Must be set before the branch, since both the effect call and performScroll read it.
                state.field("latestScrollSource").setInt(state, 1)
                val effect = state.field("overscrollEffect").get(state) as androidx.compose.foundation.OverscrollEffect?
                // The overscroll effect is used only when it exists and the state can scroll
                // forward or backward.
                if (effect != null && (state.scrollableState.canScrollForward || state.scrollableState.canScrollBackward)) {
                    effect.applyToScroll(offset, androidx.compose.ui.input.nestedscroll.NestedScrollSource.UserInput, state.field("performScrollForOverscroll").get(state) as (Offset) -> Offset)
                } else {
                    // Without the overscroll path, the packed offset goes to the private
                    // performScroll together with the outer state scope and the value 1.
                    state.call("performScroll-3eAAhYA", state.field("outerStateScope").get(state), offset.packedValue, 1)
                }
                Unit
            }
        }
    }
}
