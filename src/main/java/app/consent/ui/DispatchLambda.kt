/*
 * Packs 25 numbered two-argument callbacks, plus a fallback, into one function object. switchId is
 * fixed at construction and selects which branch each invoke runs. receiver supplies the object
 * that branch casts and acts on. Branches share no state with one another; each reads or changes
 * only its receiver and its two arguments. Ids 0, 8 and 12 forward header names and values, and
 * the fallback joins or splits value lists before handing them to a DispatchLambda held as
 * receiver.
 */
package app.consent.ui

import E.v_2

import G.J_2

import H0.H_2
import H0.c0_2
import H0.k0_2

import K.t0_2

import P.A0_2
import P.N0_2
import P.b1_2
import P.e1
import P.f1_2

import W.D_2
import W.I0_2
import W.X_2
import W.n0_2
import W.u0_2

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup

import g0.A_2

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import p0.O_2

import v.C_2

import paging.Z0_2

import z.q0_2
import z.r0_2

import zendesk.ui.android.conversation.quickreply.QuickReplyView

/**
 * receiver is cast to a different type in each branch, so a receiver that does not match its
 * switchId fails with ClassCastException when invoke runs, not when the object is built.
 */
class DispatchLambda(@JvmField val receiver: Any?, @JvmField val switchId: Int) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Wraps a two-argument function as switchId 17; the cast means only Kotlin Lambda instances
     * are accepted, and anything else fails here with ClassCastException.
     */
    constructor(save: (Any?, Any?) -> Any?) : this(save as Lambda<*>, 17)

    /**
     * Side-effect branches return Unit; branches 1, 2, 9, 11, 16, 17, 19, 22 and 24 return a
     * computed value instead.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (switchId) {
            0 -> {
                val key = first as String
                val value = second as String
                // Content-Length is dropped, so only the other headers reach the receiver's k.
                if (key != "Content-Length") {
                    (receiver as B4.b_2).k(key, value)
                }
                Unit
            }
            1 -> {
                val size = (first as c1.j).a
                val layoutDirection = second as c1.k_2
                val offset = (receiver as i0.c_2).a(0L, size, layoutDirection)
                c1.h_2(offset)
            }
            2 -> {
                val scope = first as v_2
                // The receiver function runs on the scope, and only the a field of its result is
                // kept, rewrapped in a new E.b_2.
                val position = ((receiver as (Any?) -> Any?).invoke(scope) as E.b_2).a
                E.b_2(position)
            }
            3 -> {
                val composer = first as W.m_2
                // The L() path is taken only when the low two bits of the second argument equal 2
                // and y() is true; otherwise every content entry runs. Example: 6 and 3 is 2, so 6
                // can take that path, while 7 and 3 is 3, so 7 never does.
                if (((second as Number).toInt() and 3) == 2 && (composer as W.q).y()) {
                    (composer as W.q).L()
                } else {
                    val contents = receiver as List<*>
                    val size = contents.size
                    for (i in 0 until size) {
                        val content = contents[i] as (Any?, Any?) -> Any?
                        val impl = composer as W.q
                        // The hash is read before V() so that the later comparison with H() uses
                        // the value from before this step.
                        val compoundKeyHash = impl.P
                        val constructor = H0.j.c
                        impl.V()
                        // O chooses between l with the constructor and e0.
                        if (impl.O) {
                            impl.l(constructor)
                        } else {
                            impl.e0()
                        }
                        val setCompositeKeyHash = H0.j.g
                        // The key-hash update runs when O is true or when H() no longer matches
                        // the saved hash.
                        if (impl.O || impl.H() != compoundKeyHash) {
                            v.a_2.l(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                        }
                        // Each content function receives the composer and 0.
                        content.invoke(composer, 0)
                        // p(true) ends every iteration, pairing with the V() call at its start.
                        impl.p(true)
                    }
                }
                Unit
            }
            4 -> {
                val index = (second as Number).toInt()
                val state = receiver as J_2
                // The index is mapped through i before it reaches r.A; the first argument is
                // ignored.
                val target = state.i(index)
                state.r.A(target)
                Unit
            }
            5 -> {
                val canvas = first as p0.u_2
                val graphicsLayer = second as s0.b_2
                val coordinator = receiver as c0_2
                // When F() is false nothing is run through the observer and C is set to true; when
                // F() is true the observer runs the block and C is cleared.
                if (coordinator.l.F()) {
                    val snapshotObserver: k0_2 = (H_2.a(coordinator.l) as I0.u_2).snapshotObserver
                    snapshotObserver.a(coordinator, H0.e_2.f, D.o_2(coordinator, canvas, graphicsLayer, 4))
                    coordinator.C = false
                } else {
                    coordinator.C = true
                }
                Unit
            }
            6 -> {
                val composer = first as W.m_2
                // Uses the same low-two-bit check as branch 3; otherwise the receiver's a is
                // called with the composer and 0.
                if (((second as Number).toInt() and 3) == 2 && (composer as W.q).y()) {
                    (composer as W.q).L()
                } else {
                    (receiver as I0.a_2).a(composer, 0)
                }
                Unit
            }
            7 -> {
                // Only the a field of the second argument is used; the first argument is ignored.
                val delta = (second as o0.b_2).a
                (receiver as t0_2).e(delta)
                Unit
            }
            8 -> {
                val key = first as String
                // Each header name and its whole value list are forwarded unchanged.
                val values = second as List<String>
                (receiver as Lh.F_2).i.l(key, values)
                Unit
            }
            9 -> {
                val size = (first as c1.j).a
                // maxHeight is derived from the a value of the second argument through c1.a_2.g.
                val maxHeight = c1.a_2.g((second as c1.a_2).a)
                val state = receiver as e1
                val calculateAnchors = b1_2(maxHeight, state, size)
                val builder = A0_2()
                // b1_2 fills a fresh builder, and the builder's a map holds the anchors it
                // produced.
                calculateAnchors.invoke(builder)
                val anchors = builder.a
                val newAnchors = N0_2(anchors)
                val anchoredState = state.b
                // hasAnchors is true when the state already held any anchors before this update.
                val hasAnchors = (anchoredState.g().a as Map<*, *>).size > 0
                var target = state.b()
                // The current target is kept only when no anchors existed before and the new set
                // contains it; otherwise a target is chosen from the ordinal of h's value.
                if (hasAnchors || !anchors.containsKey(target)) {
                    val ordinal = ((anchoredState.h as D_2<*>).value as f1_2).ordinal
                    target = f1_2.Hidden
                    // Ordinal 0 leaves Hidden. Ordinals 1 and 2 prefer HalfExpanded, then
                    // Expanded, and stay Hidden if neither is present. Any other ordinal throws.
                    // Example: ordinal 2 with anchors {Hidden, Expanded} picks Expanded.
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2) {
                            throw Ac.n_2(false)
                        }
                        var candidate = f1_2.HalfExpanded
                        if (!anchors.containsKey(candidate)) {
                            candidate = f1_2.Expanded
                            if (anchors.containsKey(candidate)) {
                                target = candidate
                            }
                        } else {
                            target = candidate
                        }
                    }
                }
                yi.l_2(newAnchors, target)
            }
            10 -> {
                val composer = first as W.m_2
                if (((second as Number).toInt() and 3) == 2 && (composer as W.q).y()) {
                    (composer as W.q).L()
                } else {
                    // The first argument is the base modifier i0.l_2.a.
                    val modifier: Any = i0.l_2.a
                    (receiver as (Any?, Any?, Any?) -> Any?).invoke(modifier, composer, 0)
                }
                Unit
            }
            11 -> {
                val previous = O_2.J(first as RectF)
                val current = O_2.J(second as RectF)
                // Only the value 27 takes the g path; every other value, including 0, goes through
                // a with previous.b().
                when ((receiver as Ac.s_2).a) {
                    27 -> previous.g(current)
                    else -> current.a(previous.b())
                }
            }
            12 -> {
                val name = first as String
                val values = second as List<String>
                (receiver as A4.e_2).l(name, values)
                Unit
            }
            13 -> {
                val changed = first as Set<*>
                // The filtering and queueing happen under recomposer.b's lock; the continuation is
                // resumed only after the synchronized block ends.
                val recomposer = receiver as u0_2
                var continuation: CancellableContinuation<Unit>? = null
                synchronized(recomposer.b) {
                    // Changes are recorded only when r's value compares at or above Idle; below
                    // that the set is ignored and nothing is resumed.
                    if ((recomposer.r.value as n0_2) >= n0_2.Idle) {
                        val pending = recomposer.g
                        // Y.f_2 sets are walked through their backing arrays; any other set uses
                        // its iterator. Both paths apply the same h(1) filter.
                        if (changed is Y.f_2<*>) {
                            // Walks the scatter set's metadata groups and visits every full slot.
                            val scatterSet = changed.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // With a metadata array of length 1 or less, lastIndex is negative and
                            // the walk is skipped.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for groups before lastIndex and 7 at
                                        // lastIndex. With i = 3 and lastIndex = 5, (3 - 5).inv()
                                        // is 1 and ushr 31 gives 0, so count is 8. With i = 5,
                                        // 0.inv() is -1 and ushr 31 gives 1, so count is 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A low byte below 128 counts as a full slot, and each
                                            // pass shifts the next byte into the low eight bits.
                                            if ((slot and 0xffL) < 128L) {
                                                // The element index is group times 8 plus position:
                                                // group 2, position 3 reads elements[19].
                                                val element = elements[(i shl 3) + j]
                                                // A_2 elements are added only when h(1) is true;
                                                // every other element is always added.
                                                if (element !is A_2 || element.h(1)) {
                                                    pending.a(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A group with fewer than 8 visited slots is the last one,
                                        // so the walk stops.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is A_2 && !element.h(1)) {
                                    continue
                                }
                                pending.a(element)
                            }
                        }
                        // continuation stays null unless t() supplies one in this queued path.
                        continuation = recomposer.t()
                    }
                }
                continuation?.resume(Unit)
                Unit
            }
            14 -> {
                val changed = first as Set<*>
                // Uses the same walk as branch 13 but filters with h(4). It sends the whole set,
                // not the element, and sends it at most once.
                if (changed is Y.f_2<*>) {
                    // Walks the scatter set's metadata groups and stops at the first relevant slot.
                    val scatterSet = changed.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is A_2 || element.h(4)) {
                                            (receiver as Channel<Any?>).trySend(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                if (changed.any { it !is A_2 || it.h(4) }) {
                    (receiver as Channel<Any?>).trySend(changed)
                }
                Unit
            }
            15 -> {
                val id = first as String
                val text = second as String
                val quickReplyView = receiver as QuickReplyView
                // When a listener is set, it receives the id and text before any option is
                // disabled.
                val listener = quickReplyView.c.a
                if (listener != null) {
                    (listener as (Any?) -> Any?).invoke(Zk.a_2(id, text))
                }
                val viewGroup: ViewGroup = quickReplyView.a
                val childCount = viewGroup.childCount
                for (index in 0 until childCount) {
                    val view: View = viewGroup.getChildAt(index)
                    val option = if (view is Zk.g_2) view else null
                    // Each unselected Zk.g_2 child that has children gets its first child
                    // disabled; the selected option and other view types are left unchanged.
                    if (option != null && !option.isSelected && option.childCount > 0) {
                        option.getChildAt(0).isEnabled = false
                    }
                }
                Unit
            }
            16 -> {
                val saverScope = first as f0.o_2
                val state = second as X_2<*>
                // Only g0.p_2 states can be saved; any other MutableState implementation throws.
                if (state !is g0.p_2<*>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val saved = (receiver as f0.m_2).a(saverScope, state.value)
                val policy = state.c() as I0_2<Any?>
                // The saved value is rewrapped with the policy taken from the original state's
                // c().
                W.d_2.G(saved, policy)
            }
            17 -> {
                val saverScope = first as f0.o_2
                // Every non-null item in the produced list must pass saverScope.a, or the save
                // throws.
                val list = (receiver as (Any?, Any?) -> Any?).invoke(saverScope, second) as List<*>
                val listSize = list.size
                for (i in 0 until listSize) {
                    val item = list[i]
                    if (item != null && !saverScope.a(item)) {
                        throw IllegalArgumentException("item can't be saved")
                    }
                }
                // An empty list returns null; a non-empty list is copied into a new ArrayList.
                if (list.isNotEmpty()) ArrayList(list) else null
            }
            18 -> {
                val changed = first as Set<*>
                // Merges changed into whatever d holds and stores the result with compareAndSet,
                // recomputing it from a fresh read when another thread changes d first.
                while (true) {
                    val observer = receiver as g0.w_2
                    val pendingChanges = observer.d as AtomicReference<Any?>
                    val old = pendingChanges.get()
                    // A null value stores changed as it is; a held Set is combined with changed
                    // through zi.r_2.B; a held List has changed appended through o0; any other
                    // value raises an error.
                    val updated: Collection<*> = when (old) {
                        null -> changed
                        is Set<*> -> zi.r_2.B(arrayOf<Set<*>>(old, changed)) as Collection<*>
                        is List<*> -> zi.q.o0(old as Collection<*>, app.model2.O_2.u(changed) as Iterable<*>)
                        else -> {
                            W.d_2.s("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    // The inner loop retries while d still holds old; once d changes, the outer
                    // loop rebuilds updated from the new value.
                    do {
                        if (pendingChanges.compareAndSet(old, updated)) {
                            // c receives a notification only when g0.w_2.a returns true after a
                            // successful swap.
                            if (g0.w_2.a(observer)) {
                                val notify = Tk.e_2(observer, 22)
                                (observer.c as (Any?) -> Any?).invoke(notify)
                            }
                            return Unit
                        }
                    } while (pendingChanges.get() === old)
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            19 -> {
                val accumulated = first as i0.o_2
                var element: i0.o_2 = second as i0.m_2
                // i0.j elements are replaced by their c factory's result for the base modifier,
                // passed through i0.a_2.c; other elements are used as they are.
                if (element is i0.j) {
                    val factory = element.c as (Any?, Any?, Any?) -> Any?
                    val composer = receiver as W.m_2
                    element = i0.a_2.c(composer, factory.invoke(i0.l_2.a, composer, 0) as i0.o_2)
                }
                accumulated.e(element)
            }
            20 -> {
                val index = (first as Number).toInt()
                val checked = second as Boolean
                // The index and checked flag are packed into one event and handed to setEvent.
                val event = Yd.o_2(index, checked)
                (receiver as ke.p_2).setEvent(event)
                Unit
            }
            21 -> {
                val datadogContext = first as X8.a_2
                val eventBatchWriter = second as a9.b_2
                val writer = receiver as cd.a_2
                // When c is an a9.d_2, nothing is written: only the z call runs, and f receives
                // the event if there is one.
                val isNoOp = (writer.c as a9.a_2) is a9.d_2
                val event = writer.e as ha.a_2?
                if (isNoOp) {
                    ob.f_2.z((writer.b as c9.a_2).x(), 3, W8.b_2.USER, la.a_2.g, null, false, 56)
                    if (event != null) {
                        (writer.f as (Any?) -> Any?).invoke(event)
                    }
                } else {
                    // A write that returns false reaches l with null, and a thrown exception
                    // reaches l with that exception; g receives the event only after a successful
                    // write.
                    try {
                        val serialized = (writer.d as (Any?) -> Any?).invoke(datadogContext)
                        if ((writer.c as a9.a_2).d(eventBatchWriter, serialized, writer.a_3)) {
                            if (event != null) {
                                (writer.g as (Any?) -> Any?).invoke(event)
                            }
                        } else {
                            writer.l(null)
                        }
                    } catch (e: Exception) {
                        writer.l(e)
                    }
                }
                Unit
            }
            22 -> {
                val initial = first as v.s_2
                val target = second as v.s_2
                val postExit = v.s_2.PostExit
                // Returns true only when both states are PostExit and the receiver's a.d is false.
                initial == postExit && target == postExit && !(receiver as C_2).a.d
            }
            23 -> {
                val prependHint = first as y3.m_2
                val appendHint = second as y3.m_2
                val previousPrepend = prependHint.a
                val direction = y3.u_2.PREPEND
                val hint = receiver as Z0_2
                // Prepend and append are checked separately, and each slot is replaced and emitted
                // only when y3.k_2.c accepts the hint for that direction, so either, both or
                // neither may update.
                if (y3.k_2.c(hint, previousPrepend, direction)) {
                    prependHint.a = hint
                    prependHint.b.tryEmit(hint)
                }
                if (y3.k_2.c(hint, appendHint.a, y3.u_2.APPEND)) {
                    appendHint.a = hint
                    appendHint.b.tryEmit(hint)
                }
                Unit
            }
            24 -> {
                val draggedDeltaY = (first as Number).toFloat()
                val pinchScaleFactor = (second as Number).toFloat()
                val node = receiver as r0_2
                // Launches on the node's z0() scope and returns true at once, without waiting for
                // the launched work.
                node.z0().launch(
                    block = q0_2(node, draggedDeltaY, pinchScaleFactor, null) as suspend CoroutineScope.() -> Unit
                )
                true
            }
            else -> {
                // Handles every switchId not matched above.
                val key = first as String
                val values = second as List<String>
                // Content-Length and Content-Type are skipped entirely.
                if ("Content-Length" != key && "Content-Type" != key) {
                    // Names in zh.k_2.a are passed on one value per call; all other names are
                    // joined into a single value.
                    val appendEach = zh.k_2.a.contains(key)
                    val append = receiver as DispatchLambda
                    if (appendEach) {
                        for (value in values) {
                            append.invoke(key, value)
                        }
                    } else {
                        // Cookie values are joined with "; " and every other name's values with a
                        // comma: ["a","b"] becomes "a; b" for Cookie and "a,b" otherwise.
                        val separator = if ("Cookie" == key) "; " else ","
                        append.invoke(key, zi.q.j0(values, separator, null, null, null, 62))
                    }
                }
                Unit
            }
        }
    }
}
