package app.drawing

import Ah.m_2
import C.D0_2
import C.G0_2
import F0.S_2
import F0.T_2
import I0.b1_2
import I0.o0_2
import Jc.u0_2
import K.M_2
import P.a1_2
import W.T0_2
import W.a0_2
import android.content.Context
import app.density.j
import com.usercentrics.sdk.UsercentricsReadyStatus
import java.io.File
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import p0.X_2
import app.consent.mediation.d0_2
import app.consent.mediation.p0_2
import w.C_2
import w.I_2
import w.L_2
import w.f0_2
import w.g0_2
import w.i0_2
import w.j0_2
import w.k0_2
import w.l0_2
import w3.B_2
import w3.E_2
import w3.w_2
import paging.t_2
import z.W_2
import z.w0_2
import z.z0_2

/** One-argument function whose behaviour is selected by [caseIndex]; the two captures are its bound values. */
class DrawAction(val caseIndex: Int, val firstCapture: Any?, val secondCapture: Any?) : (Any?) -> Any? {

    /**
     * The captures are cast inside each branch, so a DrawAction built with the wrong capture types
     * for its caseIndex fails only when invoked, with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val target = arg as DrawScope
                val density = target.drawContext.m()
                val layoutDirection = target.drawContext.s()
                val canvas = target.drawContext.k()
                val size = target.drawContext.v()
                val layer = target.drawContext.c
                val block = secondCapture as (DrawScope) -> Unit
                val owner = firstCapture as DrawScope
                // The owner's current values must be read before the context is overwritten below,
                // or the finally block would restore the target's values instead of the owner's.
                val previousDensity = owner.drawContext.m()
                val previousLayoutDirection = owner.drawContext.s()
                val previousCanvas = owner.drawContext.k()
                val previousSize = owner.drawContext.v()
                val previousLayer = owner.drawContext.c
                val context = owner.drawContext
                context.K(density)
                context.M(layoutDirection)
                context.J(canvas)
                context.N(size)
                context.c = layer
                // Paired with canvas.r() in the finally block, so the call after block runs even
                // when block throws.
                canvas.g()
                try {
                    // The owner draws with the target's density, direction, canvas, size and layer
                    // only for the length of this call.
                    block(owner)
                } finally {
                    canvas.r()
                    val restored = owner.drawContext
                    // Restores all five values in every case, so a throwing block leaves the
                    // owner's context as it was.
                    restored.K(previousDensity)
                    restored.M(previousLayoutDirection)
                    restored.J(previousCanvas)
                    restored.N(previousSize)
                    restored.c = previousLayer
                }
                Unit
            }
            1 -> {
                val file = arg as File
                // writeText replaces any existing file content rather than appending.
                file.writeText(firstCapture as String, secondCapture as Charset)
                Unit
            }
            2 -> {
                val predefinedUIFactoryHolder = arg as pf.d_2
                val host = firstCapture as J5.c_2
                // The context is held weakly; once it has been collected this branch does nothing.
                val context = (host.d as WeakReference<*>).get() as Context?
                if (context != null) {
                    val target = secondCapture as d0_2
                    val action = M_2(host, context, target, predefinedUIFactoryHolder, 4)
                    if (!xf.a_2.F(context)) {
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
                val result = arg as Result<*>
                val onFailure = secondCapture as Ke.b_2
                if (result.isSuccess) {
                    val sdk = result.getOrNull() as d0_2
                    // Only this call is wrapped, so a failure here is reported through onFailure
                    // instead of escaping.
                    val readyResult = runCatching { sdk.l() }
                    if (readyResult.isSuccess) {
                        val status = readyResult.getOrNull() as UsercentricsReadyStatus
                        (firstCapture as Ke.b_2).invoke(status)
                    }
                    val error = readyResult.exceptionOrNull()
                    if (error != null) {
                        val message = error.message
                        // A throwable without a message is wrapped with an empty string.
                        val text = message ?: ""
                        val exception = Fe.f_2(text, error)
                        onFailure.invoke(Fe.e_2(exception))
                    }
                }
                // Exactly one callback fires per result: a success reaches either the status
                // callback or onFailure, and a failure reaches onFailure.
                val failure = result.exceptionOrNull()
                if (failure != null) {
                    // A failed result must carry an Fe.f_2; any other throwable makes this cast
                    // throw.
                    val exception = failure as Fe.f_2
                    onFailure.invoke(Fe.e_2(exception))
                }
                Unit
            }
            4 -> {
                // Cases 4 to 7 never run their work inline; they hand it to the dispatcher from
                // api.a.b().
                val dispatcher = (firstCapture as p0_2).a.b()
                val action = secondCapture as () -> Unit
                dispatcher.c(a1_2(action, 5))
                Unit
            }
            5 -> {
                val api = firstCapture as p0_2
                val dispatcher = api.a.b()
                val callback = secondCapture as Ke.b_2
                dispatcher.c(Wf.d_2(22, api, callback))
                Unit
            }
            6 -> {
                val error = arg as Throwable
                val api = firstCapture as p0_2
                val dispatcher = api.a.b()
                val callback = secondCapture as Ke.b_2
                dispatcher.c(D.o_2(error, api, callback, 15))
                Unit
            }
            7 -> {
                val exception = arg as Fe.f_2
                val api = firstCapture as p0_2
                val dispatcher = api.a.b()
                val callback = secondCapture as Ke.b_2
                dispatcher.c(D.o_2(exception, api, callback, 17))
                Unit
            }
            8 -> {
                val viewData = arg as Nf.a_2
                val holder = secondCapture as B4.b_2
                val api = holder.b as p0_2
                val store = holder.c as Ve.d_2
                val key = holder.d as String
                val factory = D5.f_2(api, store, key)
                val callback = G0_2(holder, 7)
                val listener = nh.i(callback, 13)
                val params = pf.e_2(viewData, factory, listener)
                (firstCapture as m_2).invoke(params)
                Unit
            }
            9 -> {
                val error = arg as Fe.e_2
                ((firstCapture as B4.b_2).e as Ne.a_2).b(error)
                (secondCapture as (Any?) -> Any?).invoke(error)
                Unit
            }
            10 -> {
                val scope = arg as S_2
                val zIndex = (secondCapture as v.r_2).c.n()
                val placeable = firstCapture as T_2
                val offset = Ni.a_2.k(0, 0)
                S_2.a(scope, placeable)
                placeable.o0(c1.h_2.d(offset, placeable.e), zIndex, null)
                Unit
            }
            11 -> {
                val segment = arg as g0_2
                val contentScope = firstCapture as v.k_2
                val initial = segment.b()
                val sizes = contentScope.d
                val initialState = sizes.e(initial) as T0_2?
                var targetSize = 0L
                // A state missing at either end counts as size 0L.
                val initialSize = if (initialState != null) (initialState.value as j).a else 0L
                val targetState = sizes.e(segment.c()) as T0_2?
                if (targetState != null) {
                    targetSize = (targetState.value as j).a
                }
                val transform = (secondCapture as v.j).b.value as v.M_2?
                if (transform != null) {
                    val spec = transform.b.invoke(j(initialSize), j(targetSize)) as C_2?
                    if (spec != null) {
                        return spec
                    }
                }
                // Used when there is no transform or the transform returns null for this pair of
                // sizes.
                w.e_2.p(0.0f, 7, null)
            }
            12 -> {
                val iterator = (firstCapture as vh.d_2).iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as vh.a_2
                    val cache = secondCapture as vh.c_2
                    // Entries are visited in iteration order and eviction stops at the first entry
                    // the cache rejects, so later entries stay even if they would pass.
                    if (!cache.c(entry)) {
                        break
                    }
                    val key = entry.a
                    (cache.d.b as ConcurrentHashMap<Any?, Any?>).remove(key)
                    // Removing through the iterator keeps the ongoing iteration valid.
                    iterator.remove()
                    // reads the entry's lazy value
                    entry.b.value
                }
                Unit
            }
            13 -> {
                val entries = firstCapture as vh.d_2
                // Returns true only when the value was not already present; B runs either way.
                val removed = entries.remove(secondCapture)
                entries.B(secondCapture)
                !removed
            }
            14 -> {
                val transition = firstCapture as L_2
                val animations = transition.a
                val animation = secondCapture as I_2
                animations.b(animation)
                transition.b.value = true
                D0_2(9, transition, animation)
            }
            15 -> {
                val transition = secondCapture as l0_2
                val job = j0_2(transition, null)
                (firstCapture as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = job)
                k0_2(0)
            }
            16 -> {
                val parent = firstCapture as l0_2
                val children = parent.j
                val child = secondCapture as l0_2
                children.add(child)
                D0_2(10, parent, child)
            }
            17 -> {
                val transition = firstCapture as l0_2
                val animation = secondCapture as f0_2
                D0_2(11, transition, animation)
            }
            18 -> {
                val transition = firstCapture as l0_2
                val animations = transition.i
                val animation = secondCapture as i0_2
                animations.add(animation)
                D0_2(12, transition, animation)
            }
            19 -> {
                val builder = arg as E_2
                val animations = builder.a
                // Both counters are reset on every call, whichever branch follows.
                animations.a = 0
                animations.b = 0
                val startDestination = firstCapture as w_2
                if (startDestination is w3.y_2) {
                    val hierarchy = w3.g_2.c(startDestination).iterator()
                    while (true) {
                        val navController = secondCapture as B_2
                        if (!hierarchy.hasNext()) {
                            val graph = navController.c
                                ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                            val startNode = graph.i(graph.j, true)
                            builder.d = (Ti.k_2.i0(Ti.k_2.h0(w3.b_2.j, startNode)) as w_2).f
                            builder.e = true
                            return Unit
                        }
                        val node = hierarchy.next() as w_2
                        val entry = navController.g.g() as w3.k_2?
                        val current = entry?.b
                        // Once a node in the start destination's hierarchy matches the current
                        // entry's destination, the builder is left without a target.
                        if (node == current?.b) {
                            break
                        }
                    }
                }
                Unit
            }
            20 -> {
                val drawScope = arg as H0.G_2
                drawScope.a()
                // 60 is 4 + 8 + 16 + 32, so alpha becomes 1.0, style becomes h_2.a and blend mode
                // becomes 3; the passed 0.0f and null are ignored.
                DrawScope.A(drawScope, (firstCapture as p0.I_2).a, secondCapture as X_2, 0.0f, null, 60)
                Unit
            }
            21 -> {
                val drawScope = arg as H0.G_2
                drawScope.a()
                DrawScope.A(drawScope, firstCapture as p0.j, secondCapture as X_2, 0.0f, null, 60)
                Unit
            }
            22 -> {
                val request = secondCapture as B.k_2
                (firstCapture as B.l_2).b(request)
                Unit
            }
            23 -> {
                val navController = firstCapture as B_2
                val owner = secondCapture as androidx.lifecycle.w_2
                // Don't do anything if there's no change.
                if (owner != navController.o) {
                    val previousOwner = navController.o
                    val observer = navController.s
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.lifecycle
                        if (lifecycle != null) {
                            lifecycle.c(observer)
                        }
                    }
                    navController.o = owner
                    owner.lifecycle.a(observer)
                }
                k0_2(1)
            }
            24 -> {
                val state = firstCapture as T0_2
                val value = secondCapture as x3.i
                D0_2(14, state, value)
            }
            25 -> {
                val states = arg as y3.c_2?
                val sourceStates = states?.d ?: t_2.d
                val mediatorStates = states?.e
                val loadType = firstCapture as y3.u_2
                val loading = y3.r_2.c
                // Ordinals 0, 1 and 2 each mark a different slot as loading; any other ordinal
                // throws.
                val updated = when (loadType.ordinal) {
                    0 -> t_2.a(sourceStates, loading, null, null, 6)
                    1 -> t_2.a(sourceStates, null, loading, null, 5)
                    2 -> t_2.a(sourceStates, null, null, loading, 3)
                    else -> throw Ac.n_2(false)
                }
                s4.k_2.e(secondCapture as s4.k_2, states, updated, mediatorStates)
            }
            26 -> {
                ((firstCapture as qb.i).b as Y.d_2).n(secondCapture as z.h_2)
                Unit
            }
            27 -> {
                val change = arg as B0.w_2
                val tracker = firstCapture as C0.d_2
                u0_2.h(tracker, change)
                val local = o0_2.q
                val node = secondCapture as z.L_2
                // The same maximum applies in both directions.
                val maxVelocity = (H0.f_2.i(node, local) as b1_2).e()
                val velocity = tracker.b(a.a_2.j(maxVelocity, maxVelocity))
                // The tracker is reset after each reading, even when there is no channel to send
                // to.
                tracker.c()
                val channel = node.t
                if (channel != null) {
                    // NaN components are sent as 0.0f.
                    val x = if (c1.o_2.b(velocity).isNaN()) 0.0f else c1.o_2.b(velocity)
                    val y = if (!c1.o_2.c(velocity).isNaN()) c1.o_2.c(velocity) else 0.0f
                    val offset = a.a_2.j(x, y)
                    // trySend does not suspend; if the channel cannot take the value, it is
                    // dropped.
                    channel.trySend(z.u_2(offset))
                }
                Unit
            }
            28 -> {
                val delta = (arg as z.s_2).a
                val scroller = secondCapture as z.S_2
                // The sign of the delta is flipped when scroller.C is set.
                val scaled = o0.b_2.j(if (scroller.C) -1.0f else 1.0f, delta)
                val orientation = scroller.y
                val amount = if (orientation == W_2.Vertical) o0.b_2.f(scaled) else o0.b_2.e(scaled)
                val state = (firstCapture as P.u_2).a
                val target = state.n as P.t_2
                val consumed = state.r(amount)
                val holder = target.a
                (holder.j as a0_2).A(consumed)
                (holder.k as a0_2).A(0.0f)
                Unit
            }
            else -> {
                val delta = (arg as z.s_2).a
                val offset = if ((secondCapture as z0_2).d == W_2.Horizontal) {
                    o0.b_2.a(0.0f, 0.0f, 1, delta)
                } else {
                    o0.b_2.a(0.0f, 0.0f, 2, delta)
                }
                val state = (firstCapture as w0_2).a
                // Must be set before the branch, since both the effect call and z0_2.a read it.
                state.g = 1
                val effect = state.b
                // The overscroll effect is used only when it exists and state.a reports d() or
                // b().
                if (effect != null && (state.a.d() || state.a.b())) {
                    effect.c(offset, state.g, state.j)
                } else {
                    z0_2.a(state, state.h, offset, 1)
                }
                Unit
            }
        }
    }
}
