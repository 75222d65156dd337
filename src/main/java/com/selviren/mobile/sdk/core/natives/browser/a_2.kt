package com.selviren.mobile.sdk.core.natives.browser

import I0.S0_2
import I0.T0_2

import T3.D_2
import T3.s_2
import T3.z_2

import U3.f_2

import W.i0_2

import Yd.P_2

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.material.textfield.TextInputLayout

import fc.c_2
import fc.i

import g0.w_2

import app.stubs.h_2

import ha.b_2

import io.flutter.plugin.platform.m_2

import j4.y_2

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

import app.dispatch3.d_2

import k4.p_2

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

import q1.g_2

import q2.E_2
import q2.H_2

import th.l_2

import x2.e_2

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView

/**
 * Runs one of several small tasks on the object [b]; [a_3] selects the task.
 *
 * @param b the object the task works on
 * @param a_3 the number of the task
 */
class a_2(@JvmField val b: Any?, @JvmField val a_3: Int) : Runnable {

    /**
     * Counts l down under the lock on callback.a, but only while m is false. Reaching exactly zero
     * calls callback.a(); going below zero stores an IllegalStateException in n instead. The inner
     * lock is the same monitor, so re-entering it doesn't block.
     */
    private fun a() {
        val callback = b as e_2
        synchronized(callback.a) {
            if (!callback.m) {
                val remaining = callback.l - 1L
                callback.l = remaining
                if (remaining <= 0L) {
                    if (remaining < 0L) {
                        val error = IllegalStateException()
                        synchronized(callback.a) {
                            callback.n = error
                        }
                    } else {
                        callback.a()
                    }
                }
            }
        }
    }

    override fun run() {
        when (a_3) {
            0 -> InternalBrowserPrintInterface.a(b as InternalBrowserPrintInterface)
            1 -> {
                val c = b as c_2
                c.t(true)
            }

            2 -> {
                val i = b as i
                val isClosingSuccessful = i.h.isPopupShowing
                i.t(isClosingSuccessful)
                // Records the popup state that was just passed to t.
                i.m = isClosingSuccessful
            }

            3 -> {
                val textInputLayout = b as TextInputLayout
                textInputLayout.d.requestLayout()
            }

            4 -> {
                val thread = b as f_2

                thread.start()
            }

            5 -> {
                val field = b as EditText
                val im = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                im.showSoftInput(field, 1)
            }

            6 -> {
                val bankIdAppView = b as b_2
                bankIdAppView.B(ba.r_2())
            }

            7 -> {
                val container = b as m_2
                container.e(false)
            }

            8 -> {
                val worker = b as CoroutineWorker
                if (worker.f.a is u4.a_2) {
                    worker.e.cancel()
                }
            }

            9 -> {
                val manager = b as d_2
                if (manager.c()) {
                    val view = manager.a_3
                    view.q(true)
                    manager.h(view.semanticsOwner.a(), manager.o)
                    manager.e(view.semanticsOwner.a(), manager.o)

                    val currentNodes = manager.b()
                    val currentKeys = currentNodes.b
                    val currentMetadata = currentNodes.a
                    // The control array holds one word per group plus one trailing word, so fewer
                    // than two words means there is nothing to walk.
                    val lastGroup = currentMetadata.size - 2
                    val previousNodes = manager.n
                    // Walks the map's control bytes group by group; a byte below 0x80 marks a filled slot
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = currentMetadata[group]
                            // A group is skipped only when every one of its eight bytes has the
                            // high bit set and the lowest bit clear. 0x8080808080808080 holds one
                            // high bit per byte, and shifting the inverted word left by 7 moves
                            // each byte's lowest bit under its high bit.
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // Every group but the last gets eight slots and the last gets
                                // seven. With lastGroup 2, groups 0 and 1 give a negative
                                // difference whose inverse has a clear sign bit, so the shift
                                // yields 0. Group 2 gives 0, its inverse is -1, and the shift
                                // yields 1.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        // The slot index is the group times eight plus the byte
                                        // position; group 2, slot 3 gives 19.
                                        val id = currentKeys[(group shl 3) + slot]
                                        val previous = previousNodes.f(id) as S0_2?
                                        val current = currentNodes.f(id) as T0_2?
                                        val node = current?.a
                                        // A filled slot without a node reports the missing key and
                                        // throws.
                                        if (node == null) {
                                            a.a_2.K("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val config = node.d
                                        val nodeId = node.g
                                        val props = config.a
                                        // With no stored snapshot for this id, every text value is
                                        // reported; otherwise only values that differ from the
                                        // snapshot are reported.
                                        if (previous == null) {
                                            for (entry in config) {
                                                val key = entry.key
                                                val textKey = O0.r_2.u
                                                if (key == textKey) {
                                                    val list = props[textKey] as List<*>?
                                                    val text = if (list != null) zi.q.d0(list) as Q0.f_2? else null
                                                    manager.f(nodeId, text.toString())
                                                }
                                            }
                                        } else {
                                            for (entry in config) {
                                                val key = entry.key
                                                val textKey = O0.r_2.u
                                                if (key == textKey) {
                                                    val previousList = previous.a.a[textKey] as List<*>?
                                                    val previousText =
                                                        if (previousList != null) zi.q.d0(previousList) as Q0.f_2? else null
                                                    val currentList = props[textKey] as List<*>?
                                                    val currentText =
                                                        if (currentList != null) zi.q.d0(currentList) as Q0.f_2? else null
                                                    if (previousText != currentText) {
                                                        manager.f(nodeId, currentText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Moves the next slot's control byte into the low eight bits.
                                    slots = slots shr 8
                                }
                                // Only the last group has fewer than eight slots, so the walk ends
                                // there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Cleared only after the comparison above, because that comparison reads the
                    // old snapshots.
                    previousNodes.a()

                    // Stores a copy of every current node for the next comparison
                    val latestNodes = manager.b()
                    val latestKeys = latestNodes.b
                    val latestValues = latestNodes.c
                    val latestMetadata = latestNodes.a
                    val lastLatestGroup = latestMetadata.size - 2
                    if (lastLatestGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = latestMetadata[group]
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((group - lastLatestGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val id = latestKeys[index]
                                        val node = (latestValues[index] as T0_2).a
                                        previousNodes.i(id, S0_2(node, manager.b()))
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastLatestGroup) {
                                break
                            }
                            group++
                        }
                    }
                    val rootNode = view.semanticsOwner.a()
                    // The root snapshot is replaced only after h and e have run with the previous
                    // one.
                    manager.o = S0_2(
                        rootNode,
                        manager.b()
                    )

                    manager.p = false
                }
            }

            10 -> {
                val viewToFocus = b as LinearLayout
                // Event type 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, and it is sent before the
                // view takes focus.
                viewToFocus.sendAccessibilityEvent(8)
                viewToFocus.requestFocusFromTouch()
            }

            11 -> {
                val m = b as p2.d_2

                m.I(m.D(), 1028, p2.b_2(19))
                m.f.d()
            }

            12 -> {
                val webTrackerReporter = b as p9.d_2
                // Every pending entry is sent and the list is cleared while one lock on it is
                // held. The stored event files of both directories are sent afterwards, outside
                // that lock.
                synchronized(webTrackerReporter.l) {
                    for (pending in webTrackerReporter.l) {
                        webTrackerReporter.a(pending.a, pending.b, m9.e_2.a)
                    }
                    webTrackerReporter.l.clear()
                }

                val mediaEventDirectories = arrayOf(webTrackerReporter.c, webTrackerReporter.b)
                for (mediaEventsDirectory in mediaEventDirectories) {
                    for (eventFile in mediaEventsDirectory.f()) {
                        webTrackerReporter.a(eventFile, mediaEventsDirectory.g(eventFile), m9.e_2.a)
                    }
                }
            }

            13 -> {
                val activity = b as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        q1.h_2.a
                        activity.recreate()
                    } else {
                        q1.h_2.a
                        val isApi27 = sdkInt == 27
                        val performStopMethod = q1.h_2.f
                        // On API 27 the reflected stop method must be present, and below 28 one of
                        // e or d must be resolved. Otherwise it falls back to a plain recreate.
                        if ((!isApi27 || performStopMethod != null) && (q1.h_2.e != null || q1.h_2.d != null)) {
                            try {
                                val token = q1.h_2.c.get(activity)
                                if (token != null) {
                                    val activityThread = q1.h_2.b.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = g_2(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = q1.h_2.g
                                        handler.post(rc.b_2(24, callbacks, token))
                                        try {
                                            if (sdkInt == 27) {
                                                // Non-null here, because the check above requires it
                                                // whenever the API level is 27.
                                                performStopMethod!!.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Posted in finally so it runs even when the stop call
                                            // or the recreate throws.
                                            handler.post(rc.b_2(25, application, callbacks))
                                        }
                                        // Returns so the plain recreate below doesn't run a second
                                        // time.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                                // Any failure falls through to a plain recreate
                            }
                        }
                        // Reached when reflection is unavailable, no token or thread is found, or
                        // any step above throws.
                        activity.recreate()
                    }
                }
            }

            14 -> {
                val host = b as E_2
                // Once k0 reaches 300000 the flag is raised and the count restarts from zero.
                if (host.k0 >= 300000L) {
                    (host.s.b as H_2).P0 = true
                    host.k0 = 0L
                }
            }

            15 -> {
                val rungHeader = b as rf.e_2
                val text1Transition: z_2 = s_2()
                text1Transition.c = 300L
                text1Transition.b(rungHeader.d)
                D_2.a(rungHeader.d, text1Transition)
                // 0 is View.VISIBLE. Both views get a 300 transition before they are made visible.
                rungHeader.d.visibility = 0

                val text2Transition: z_2 = T3.h_2(1)
                text2Transition.c = 300L
                text2Transition.b(rungHeader.a())
                D_2.a(rungHeader.a(), text2Transition)
                rungHeader.a().visibility = 0
            }

            16 -> {
                b as ta.j
                val datadog = V8.b_2.a
                // Looks the method up by name, with or without the module suffix
                val method = V8.b_2::class.java.declaredMethods.find {
                    it.name == "flushAndShutdownExecutors" ||
                            it.name == "flushAndShutdownExecutors\$dd_sdk_android_core_release"
                }
                // When no method by either name exists, the shutdown call is skipped and the core
                // is still removed below.
                method?.let {
                    it.isAccessible = true
                    it.invoke(datadog)
                }
                val registry = V8.b_2.b
                synchronized(registry) {
                    // The default core is removed under the registry's lock, and G() is called
                    // only when it is an h_2.
                    val sdkCore = (registry.b as LinkedHashMap<String, Any?>).remove("_dd.sdk_core.default") as c9.a_2?
                    if (sdkCore is h_2) {
                        sdkCore.G()
                    }
                }
            }

            17 -> {
                val h = b as tf.h_2
                h.e()
            }

            18 -> {
                val w = b as w_2
                // Drains the collected weak references and drops their entries from g, d and e.
                // For each identifier it sends one dispose message, then repeats every 3000 ms
                // until b is true.
                if (!w.b) {
                    while (true) {
                        val ref = (w.f as ReferenceQueue<*>).poll() as WeakReference<*>? ?: break
                        val identifier = (w.g as HashMap<Any?, Any?>).remove(ref) as Long?
                        if (identifier != null) {
                            (w.d as HashMap<Any?, Any?>).remove(identifier)
                            (w.e as HashMap<Any?, Any?>).remove(identifier)
                            val finalizationListener = w.i as l_2
                            val reply = C1.h_2()
                            val codec = dh.v_2()
                            val messenger = finalizationListener.b as dh.f_2
                            val channel = com.google.firebase.messaging.w_2(
                                messenger,
                                "dev.flutter.pigeon.webview_flutter_android.JavaObjectFlutterApi.dispose",
                                codec,
                                null
                            )
                            val args = listOf(identifier)
                            channel.C(ArrayList(args), th.i(reply, 5))
                        }
                    }
                    (w.h as Handler).postDelayed(a_2(w, 18), 3000L)
                }
            }

            19 -> {
                val adManager = b as qb.i
                adManager.E()
            }

            20 -> {
                val worker = b as ConstraintTrackingWorker
                if (worker.h.a !is u4.a_2) {
                    val className =
                        worker.b.b.a["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"] as? String
                    val logger = j4.q.d()
                    // A missing or empty class name fails the work without trying to build a
                    // delegate.
                    if (className != null && className.length != 0) {
                        val workerFactory = worker.b.e
                        val context = worker.a
                        val params = worker.e
                        workerFactory.javaClass
                        val delegate = y_2.a(context, className, params)
                        worker.i = delegate
                        if (delegate == null) {
                            logger.a(w4.a_2.a, "No worker to delegate to.")
                            worker.h.j(j4.l_2())
                        } else {
                            val workManager = p_2.a0(worker.a)
                            val workSpecDao = workManager.f.v()
                            val id = worker.b.a.toString()
                            val workSpec = workSpecDao.o(id)
                            if (workSpec == null) {
                                worker.h.j(j4.l_2())
                            } else {
                                val trackers = workManager.m
                                val constraints = i0_2(trackers)
                                val dispatcher = workManager.g.b
                                val job = o4.i.a(constraints, workSpec, dispatcher, worker)
                                // When h completes, the constraint tracking job is cancelled
                                // through task 21.
                                worker.h.a(a_2(job, 21), Cb.r_2(2))
                                // Met constraints start the delegate now; unmet ones ask for a
                                // retry.
                                if (constraints.b(workSpec)) {
                                    logger.a(w4.a_2.a, "Constraints met for delegate $className")
                                    try {
                                        // Non-null, because this branch is reached only after the
                                        // delegate was found non-null.
                                        val startedDelegate = worker.i!!
                                        val innerFuture = startedDelegate.c()
                                        innerFuture.a(k0.a_2(21, worker, innerFuture), worker.b.c)
                                    } catch (e: Throwable) {
                                        val tag = w4.a_2.a
                                        val message = P_2.m(
                                            "Delegated worker ", className,
                                            " threw exception in startWork."
                                        )
                                        // 3 is Log.DEBUG, so the stack trace is logged only at
                                        // debug level or finer.
                                        if (logger.a <= 3) {
                                            Log.d(tag, message, e)
                                        }
                                        synchronized(worker.f) {
                                            // When g is set, a failed start is turned into a
                                            // retry; otherwise the work fails.
                                            if (worker.g) {
                                                logger.a(tag, "Constraints were unmet, Retrying.")
                                                worker.h.j(j4.m_2())
                                            } else {
                                                worker.h.j(j4.l_2())
                                            }
                                        }
                                    }
                                } else {
                                    logger.a(
                                        w4.a_2.a,
                                        "Constraints not met for delegate $className. Requesting retry."
                                    )
                                    worker.h.j(j4.m_2())
                                }
                            }
                        }
                    } else {
                        logger.b(w4.a_2.a, "No worker to delegate to.")
                        worker.h.j(j4.l_2())
                    }
                }
            }

            21 -> {
                val job: Job = b as CompletableJob
                job.cancel(null)
            }

            22 -> a()

            23 -> MessageLogView.g(b as MessageLogView)

            else -> ConversationsListView.a(b as ConversationsListView)
        }
    }

}
