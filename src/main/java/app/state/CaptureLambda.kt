/*
 * Builds one Function1 whose invoke runs a different, self-contained routine for each value of
 * kind, casting captured and the argument to the types that routine needs. Kinds 0 to 28 each have
 * their own branch, and any other kind passes the argument, cast to a List, to the CaptureLambda
 * held in captured. captured and kind are the only fields and neither is changed here, so one
 * instance always takes the same branch. A mismatched captured value or argument type fails with
 * ClassCastException inside the branch.
 */
package app.state

import android.app.Activity
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import java.io.File
import java.io.FileFilter
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException

/**
 * One-argument lambda whose behaviour is selected by [kind]; [captured] holds the captured value.
 */
class CaptureLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument is a nullable Throwable used as the cause of the
                // CancellationException built below.
                val cause = value as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed", cause)
                val recomposer = captured as W.u0_2
                // All reads and writes of c, r, o and d happen under the lock on b, so code
                // holding the same lock sees the state change and the job handling as one step.
                synchronized(recomposer.b) {
                    val job = recomposer.c
                    if (job != null) {
                        recomposer.r.value = W.n0_2.ShuttingDown
                        job.cancel(cancellation)
                        recomposer.o = null
                        job.invokeOnCompletion(Qk.k_2(11, recomposer, cause))
                    } else {
                        recomposer.d = cancellation
                        recomposer.r.value = W.n0_2.ShutDown
                    }
                }
                return Unit
            }
            1 -> {
                (captured as W.u_2).w(value)
                return Unit
            }
            2 -> {
                (value as MutableMap<Any?, Any?>).putAll((captured as ba.g_2).m.b())
                return Unit
            }
            3 -> {
                (value as MutableMap<Any?, Any?>).putAll((captured as ba.U_2).b().b())
                return Unit
            }
            4 -> {
                val state: W.T0_2 = value as W.X_2
                // require throws IllegalArgumentException when the state is not a g0.p_2, before
                // anything is restored.
                require(state is g0.p_2)
                var restored: Any? = null
                // A null value stays null, and only a non-null value passes through captured's b.
                if (state.value != null) {
                    restored = (captured as f0.m_2).b(state.value!!)
                }
                val policy = (state as g0.p_2).c()
                return W.d_2.G(restored, policy as W.I0_2)
            }
            5 -> {
                val text = value as String
                var excluded = false
                // Example: "abc:def" gives colon 3 and prefix "abc", which returns null when that
                // prefix is in e9.e_2.c; ":x" (colon 0) and text with no colon are always returned
                // unchanged.
                val colon = text.indexOf(':')
                if (colon > 0) {
                    val prefix = text.substring(0, colon)
                    excluded = e9.e_2.c.contains(prefix)
                }
                return if (!excluded) text else null
            }
            6 -> {
                (captured as Ee.c_2).invoke(value as Throwable)
                return Unit
            }
            7 -> {
                val check = (captured as f0.h_2).c
                // A null c means no check is set, so every value is accepted.
                return if (check != null) check.a(value) else true
            }
            8 -> {
                val observer = captured as g0.w_2
                synchronized(observer.g as Y.d_2) {
                    // The !! assertions throw NullPointerException if i or its b is null when this
                    // runs.
                    val current = (observer.i as g0.v_2?)!!
                    val scope = current.b!!
                    val token = current.d
                    var changes = current.c
                    // The change set is created on the first call only and handed to f.i once, and
                    // later calls reuse it through current.c.
                    if (changes == null) {
                        changes = t.v_2()
                        current.c = changes
                        current.f.i(scope, changes)
                    }
                    current.c(value, token, scope, changes)
                }
                return Unit
            }
            9 -> {
                (captured as gf.a_2).b.d(value as String, null)
                return Unit
            }
            10 -> {
                val key = value as String?
                if (key != null) {
                    val registry = (captured as ha.b_2).e
                    val entry = (registry.c as ConcurrentHashMap<String, ea.f_2>)[key]
                    if (entry != null) {
                        entry.g.incrementAndGet()
                    }
                }
                return Unit
            }
            11 -> {
                val layoutResult = value as Q0.G_2
                // Example: lines with g/f of 30/10 and 55/30 give heights 20 and 25, so 25 is
                // stored; with zero lines maxOf throws NoSuchElementException.
                val maxHeight = (0 until layoutResult.b.f).maxOf { line ->
                    layoutResult.g(line) - layoutResult.f(line)
                }
                (captured as Ref.FloatRef).element = maxHeight
                return Unit
            }
            12 -> {
                // The cast throws ClassCastException for any other Throwable, and the flag is set
                // only after it succeeds.
                value as IOException
                (captured as ij.g_2).i = true
                return Unit
            }
            13 -> {
                val cause = value as Throwable?
                if (cause != null) {
                    (captured as io.ktor.utils.io.jvm.javaio.c_2).b.resumeWith(Result.failure(cause))
                }
                return Unit
            }
            14 -> {
                val cause = value as Throwable?
                val holder = captured as j4.k_2
                // A null cause requires the future to be done already, or require throws
                // IllegalArgumentException.
                if (cause == null) {
                    require(holder.a.isDone)
                } else if (cause is CancellationException) {
                    holder.a.cancel(true)
                } else {
                    val future = holder.a
                    // The inner cause is preferred, so a wrapper whose cause is an IOException
                    // completes the future with that IOException.
                    future.k(cause.cause ?: cause)
                }
                return Unit
            }
            15 -> {
                val projection = value as Si.p_2
                val variance = projection.a
                // A null variance stands for a star projection.
                if (variance == null) {
                    return "*"
                }
                val type = projection.b
                // When b is null, toString() on the null type yields "null".
                val typeName = type?.b(true) ?: type.toString()
                // Example: ordinal 2 with type name "String" gives "out String", and ordinal 1
                // gives "in String".
                return when (variance.ordinal) {
                    0 -> typeName
                    1 -> "in " + typeName
                    2 -> "out " + typeName
                    else -> throw Ac.n_2(false)
                }
            }
            16 -> {
                val scope = value as p0.S_2
                val element = captured as ShadowGraphicsLayerElement
                val elevation = element.a
                // The elevation is scaled by scope.c() before being passed on, so a of 4 with c()
                // of 2.5 gives 10.
                scope.i(scope.c() * elevation)
                scope.l(element.b)
                scope.d(element.c)
                scope.b(element.d)
                scope.o(element.e)
                return Unit
            }
            17 -> {
                val reference = value as WeakReference<*>
                // get() is called twice, so the referent can be cleared between the two calls.
                return reference.get() == null || reference.get() == (captured as Activity?)
            }
            // == uses equals and is null-safe, so two nulls compare true.
            18 -> return (value as mk.d_2?) == (captured as mk.d_2?)
            19 -> {
                val scope = value as p0.S_2
                val source = captured as p0.W_2
                scope.g(source.n)
                scope.h(source.o)
                scope.a(source.p)
                scope.v(source.q)
                scope.w(source.r)
                scope.i(source.s)
                val newJ = source.t
                // Each of j, k, l and m is written only when it differs, and each change sets its
                // own bit in scope.a, so a records which fields changed; if only k and m change, a
                // gains 0x200 or 0x800, that is 0xA00.
                if (scope.j != newJ) {
                    scope.a = scope.a or 0x100
                    scope.j = newJ
                }
                val newK = source.u
                if (scope.k != newK) {
                    scope.a = scope.a or 0x200
                    scope.k = newK
                }
                val newL = source.v_3
                if (scope.l != newL) {
                    scope.a = scope.a or 0x400
                    scope.l = newL
                }
                val newM = source.w
                if (scope.m != newM) {
                    scope.a = scope.a or 0x800
                    scope.m = newM
                }
                scope.p(source.x)
                scope.l(source.y)
                scope.d(source.z)
                scope.f(source.A)
                scope.b(source.B)
                scope.o(source.C)
                val newQ = source.D
                // q is compared through p0.O_2.q rather than ==, and a difference sets bit 0x8000.
                if (!p0.O_2.q(scope.q, newQ)) {
                    scope.a = scope.a or 0x8000
                    scope.q = newQ
                }
                return Unit
            }
            // A null filter accepts every entry, and listFiles returns null when the argument is
            // not a directory or cannot be read.
            20 -> return (value as File).listFiles(captured as FileFilter?)
            21 -> return (value as File).renameTo(captured as File)
            22 -> {
                val drawScope = value as r0.e_2
                val layer = captured as s0.b_2
                val path = layer.l
                // The clipped path is applied only when n and v are both true and l is non-null,
                // and otherwise the draw block runs with no save or restore.
                if (layer.n && layer.v && path != null) {
                    val drawBlock = layer.d
                    val context = drawScope.j0()
                    val saved = context.v()
                    context.k().g()
                    // The finally block restores the saved context even when the draw block
                    // throws.
                    try {
                        ((context.b as qb.i).b as s4.k_2).k().q(path, 1)
                        (drawBlock as (r0.e_2) -> Unit).invoke(drawScope)
                    } finally {
                        v.a_2.o(context, saved)
                    }
                } else {
                    (layer.d as (r0.e_2) -> Unit).invoke(drawScope)
                }
                return Unit
            }
            // The identity check stops the captured object from being printed through its own
            // toString, and a null value prints as "null".
            23 -> return if (value === (captured as t.w_2?)) "(this)" else value.toString()
            24 -> {
                val payload = value as MediationResultPayload
                (captured as ue.p0_2).a.b().c(o4.g_2(payload, 7))
                return Unit
            }
            25 -> {
                val state = (captured as v.k_2).d.e(value) as W.T0_2?
                val size = if (state != null) (state.value as c1.j).a else 0L
                return c1.j(size)
            }
            26 -> {
                val color = value as w.r_2
                // Example: b of 1.2 becomes 1.0 and c of -0.7 becomes -0.5, so out-of-range
                // components are clamped instead of rejected.
                val clampedB = color.b.coerceIn(0.0F, 1.0F)
                val clampedC = color.c.coerceIn(-0.5F, 0.5F)
                val clampedD = color.d.coerceIn(-0.5F, 0.5F)
                val clampedA = color.a.coerceIn(0.0F, 1.0F)
                val packed = p0.x_2.a(
                    p0.O_2.b(clampedB, clampedC, clampedD, clampedA, q0.d_2.t),
                    captured as q0.c_2,
                )
                return p0.x_2(packed)
            }
            27 -> {
                val node = value as v0.C_2
                val target = captured as v0.c_2
                // g runs before the optional callback i, so the callback sees the node after g has
                // handled it.
                target.g(node)
                val callback = target.i
                if (callback != null) {
                    (callback as (v0.C_2) -> Unit).invoke(node)
                }
                return Unit
            }
            28 -> {
                vf.f_2.c(captured as vf.f_2, value as List<*>)
                return Unit
            }
            else -> {
                (captured as CaptureLambda).invoke(value as List<*>)
                return Unit
            }
        }
    }
}
