/*
 * Dispatches one Runnable over many unrelated jobs: the constructor stores a target object and a
 * kind number, and run() picks the job by kind, casts the target to the type that job expects and
 * works on it. Instances are handed to handlers, executors or future listeners, so each job runs
 * later on whatever thread picks it up. Several jobs reach library internals by name through the
 * call and field helpers. Kinds 18 and 20 create further TaskRunnable instances, of kinds 18 and
 * 21, so one job schedules another. Kind 22 is the only one that uses a separate helper method,
 * countDown.
 */
package com.selviren.mobile.sdk.core.natives.browser

import app.internals.call
import app.internals.field
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout

import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.listen
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.material.textfield.TextInputLayout

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformViewContainer
import io.flutter.plugins.webviewflutter.InstanceManager

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.Future

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

import monitoring.Monitoring
import monitoring.MonitoringCore
import monitoring.SdkCore
import monitoring.SendPolicy
import monitoring.ShutdownRequest
import monitoring.WebTrackerReporter

import unplaced.AdManager
import unplaced.BankIdAppState
import unplaced.BankIdAppView
import unplaced.CountdownCallback
import unplaced.HostFlags
import unplaced.RungHeader
import unplaced.Task
import unplaced.TimedHost

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView

/**
 * Runs one of several small tasks on the object [target]; [kind] selects the task.
 *
 * @param target the object the task works on
 * @param kind the number of the task
 */
class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Decrements the counter l while holding the monitor of callback.a, and does nothing once m is
     * set. Example: l = 1 becomes 0 and a() runs; l = 0 becomes -1 and an IllegalStateException is
     * stored in n instead of being thrown; l = 5 becomes 4 with no further effect.
     */
    private fun countDown() {
        val callback = target as CountdownCallback
        synchronized(callback.a) {
            if (!callback.m) {
                val remaining = callback.l - 1L
                callback.l = remaining
                if (remaining <= 0L) {
                    if (remaining < 0L) {
                        val error = IllegalStateException()
                        // Re-entering a monitor the thread already holds is allowed on the JVM, so
                        // this inner block does not block.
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

    /**
     * Every branch casts target, or applies !!, without checking first. A target of the wrong type
     * throws ClassCastException, a null target throws NullPointerException, and such exceptions
     * leave run() uncaught.
     */
    override fun run() {
        // Kinds 0 to 23 each have their own branch. Any other value, including a negative one,
        // falls to the else branch and treats target as a ConversationsListView.
        when (kind) {
            0 -> InternalBrowserPrintInterface.a(target as InternalBrowserPrintInterface)
            1 -> {
                // The text field's clear-icon delegate (package-private in material): animateIcon(true).
                val clearIconDelegate = target!!
                clearIconDelegate.call("animateIcon", true)
            }

            2 -> {
                // The text field's drop-down delegate (package-private in material).
                val dropdownDelegate = target!!
                // The popup state is read once and used for both writes. For example, an open
                // popup passes true to setEndIconChecked and also sets dropdownPopupDirty to true.
                val isClosingSuccessful = (dropdownDelegate.field("autoCompleteTextView").get(dropdownDelegate) as AutoCompleteTextView).isPopupShowing
                dropdownDelegate.call("setEndIconChecked", isClosingSuccessful)
                // Records the popup state that was just passed to setEndIconChecked.
                dropdownDelegate.field("dropdownPopupDirty").set(dropdownDelegate, isClosingSuccessful)
            }

            3 -> {
                val textInputLayout = target as TextInputLayout
                // editText is nullable, so a layout without an edit text is left untouched instead
                // of throwing.
                textInputLayout.editText?.requestLayout()
            }

            4 -> {
                val thread = target as Thread

                // Thread.start throws IllegalThreadStateException for a thread that was already
                // started, so a given Thread can only go through kind 4 once.
                thread.start()
            }

            5 -> {
                val field = target as EditText
                val im = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The Boolean result, which tells whether the request was accepted, is ignored.
                im.showSoftInput(field, 1)
            }

            6 -> {
                val bankIdAppView = target as BankIdAppView
                bankIdAppView.B(BankIdAppState())
            }

            7 -> {
                val container = target as PlatformViewContainer
                container.e(false)
            }

            8 -> {
                // work 2.9's CoroutineWorker fields; 2.12 keeps neither (its future cancels the job itself).
                val worker = target as CoroutineWorker
                // Only a cancelled future leads to cancelling the job; a pending or normally
                // completed future leaves the job untouched.
                if ((worker.field("future").get(worker) as Future<*>).isCancelled) {
                    (worker.field("job").get(worker) as Job).cancel()
                }
            }

            9 -> {
                // Compose's content-capture manager (internal): its own change checker, whose
                // compose-ui 1.13 form (private helpers with other signatures) this case inlined.
                val manager = target!!
                (manager.field("contentCaptureChangeChecker").get(manager) as Runnable).run()
            }

            10 -> {
                val viewToFocus = target as LinearLayout
                // The event is sent before focus is requested, so it goes out even when
                // requestFocusFromTouch returns false.
                viewToFocus.sendAccessibilityEvent(8)
                viewToFocus.requestFocusFromTouch()
            }

            11 -> {
                // media3's analytics collector (its AAR is not among the served libraries): its own
                // releaseInternal, which sends the player-released event (1028) and releases the listeners.
                val collector = target!!
                collector.call("releaseInternal")
            }

            12 -> {
                val webTrackerReporter = target as WebTrackerReporter
                // Sending and clear() both happen while holding the monitor of l. Threads that
                // also synchronize on l therefore cannot add entries between the loop and the
                // clear and have them dropped.
                synchronized(webTrackerReporter.l) {
                    for (pending in webTrackerReporter.l) {
                        webTrackerReporter.a(pending.a, pending.b, SendPolicy.a)
                    }
                    webTrackerReporter.l.clear()
                }

                // Entries queued in l are sent first, then the files of c, then those of b. Each
                // file is passed with the value g returns for it, under the same SendPolicy.a as
                // the queued entries.
                val mediaEventDirectories = arrayOf(webTrackerReporter.c, webTrackerReporter.b)
                for (mediaEventsDirectory in mediaEventDirectories) {
                    for (eventFile in mediaEventsDirectory.f()) {
                        webTrackerReporter.a(eventFile, mediaEventsDirectory.g(eventFile), SendPolicy.a)
                    }
                }
            }

            13 -> {
                val activity = target as Activity
                // An activity that is already finishing is not recreated.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // On API 28 and above, the platform recreate is called directly.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // core's ActivityRecreator (package-private), whose recreate this inlined;
                        // when it can't recreate the activity, a plain recreate runs.
                        val recreator = Class.forName("androidx.core.app.ActivityRecreator")
                            .getDeclaredMethod("recreate", Activity::class.java).apply { isAccessible = true }
                        // The method is static, so it is invoked with a null receiver. If the
                        // class or method cannot be found, the lookup above throws and run() ends
                        // with that exception.
                        if (!(recreator.invoke(null, activity) as Boolean)) {
                            activity.recreate()
                        }
                    }
                }
            }

            14 -> {
                val host = target as TimedHost
                // Example: k0 = 299999 changes nothing. k0 = 300000 sets P0 on the HostFlags held
                // in s.b and resets k0 to 0, so the threshold must be reached again before this
                // task sets the flag again.
                if (host.k0 >= 300000L) {
                    (host.s.b as HostFlags).P0 = true
                    host.k0 = 0L
                }
            }

            15 -> {
                val rungHeader = target as RungHeader
                val text1Transition: Transition = Slide()
                text1Transition.duration = 300L
                text1Transition.addTarget(rungHeader.d)
                // beginDelayedTransition has to come before the visibility change so that the
                // transition captures the old state and animates the change. Here d is both the
                // scene root and the only target.
                TransitionManager.beginDelayedTransition(rungHeader.d, text1Transition)
                rungHeader.d.visibility = 0

                val text2Transition: Transition = Fade(Fade.IN)
                text2Transition.duration = 300L
                // a() is called again for the target, the scene root and the visibility change.
                // Both transitions use the same 300 ms duration.
                text2Transition.addTarget(rungHeader.a())
                TransitionManager.beginDelayedTransition(rungHeader.a(), text2Transition)
                rungHeader.a().visibility = 0
            }

            16 -> {
                // The cast only checks the target's type; the shutdown itself works on the
                // Monitoring singletons.
                target as ShutdownRequest
                val datadog = Monitoring.a
                // Looks the method up by name, with or without the module suffix
                val method = Monitoring::class.java.declaredMethods.find {
                    it.name == "flushAndShutdownExecutors" ||
                            it.name == "flushAndShutdownExecutors\$dd_sdk_android_core_release"
                }
                // When neither name matches, method is null and the flush is skipped without
                // error. Otherwise the method is made accessible and invoked on Monitoring.a.
                method?.let {
                    it.isAccessible = true
                    it.invoke(datadog)
                }
                val registry = Monitoring.b
                synchronized(registry) {
                    // The default core is removed under the registry's lock before G() runs, so
                    // later lookups of that key find nothing. An SdkCore that is not a
                    // MonitoringCore is still removed; it is just not passed to G().
                    val sdkCore = (registry.b as LinkedHashMap<String, Any?>).remove("_dd.sdk_core.default") as SdkCore?
                    if (sdkCore is MonitoringCore) {
                        sdkCore.G()
                    }
                }
            }

            17 -> {
                val task = target as Task
                task.e()
            }

            18 -> {
                val instanceManager = target as InstanceManager
                // Drains the collected weak references and drops their entries from the three maps.
                // For each identifier it sends one dispose message, then repeats every 3000 ms
                // until the listener has stopped.
                if (!instanceManager.hasFinalizationListenerStopped) {
                    while (true) {
                        // poll never blocks; it returns null once the queue is empty, which ends
                        // the loop.
                        val ref = (instanceManager.referenceQueue as ReferenceQueue<*>).poll() as WeakReference<*>? ?: break
                        // A reference with no entry in the map yields null and is skipped. Because
                        // the entry is removed here, each dequeued reference leads to at most one
                        // dispose message.
                        val identifier = (instanceManager.weakReferencesToIdentifiers as HashMap<Any?, Any?>).remove(ref) as Long?
                        if (identifier != null) {
                            (instanceManager.weakInstances as HashMap<Any?, Any?>).remove(identifier)
                            (instanceManager.strongInstances as HashMap<Any?, Any?>).remove(identifier)
                            val finalizationListener = instanceManager.finalizationListener
                            // The plug-in's codec extends the standard one.
                            val codec = StandardMessageCodec.INSTANCE
                            val messenger = finalizationListener.binaryMessenger
                            // A new channel object is built for each identifier, on the
                            // finalization listener's messenger.
                            val channel = BasicMessageChannel<Any?>(
                                messenger,
                                "dev.flutter.pigeon.webview_flutter_android.JavaObjectFlutterApi.dispose",
                                codec,
                                null
                            )
                            // The message is a one-element list; for example, identifier 42 is
                            // sent as [42].
                            val args = listOf(identifier)
                            // The listener's callback captures nothing: Dart's answer is not used.
                            channel.send(ArrayList(args)) { }
                        }
                    }
                    (instanceManager.handler as Handler).postDelayed(TaskRunnable(instanceManager, 18), 3000L)
                }
            }

            19 -> {
                val adManager = target as AdManager
                adManager.E()
            }

            20 -> {
                // work 2.9's ConstraintTrackingWorker: its future, delegate, lock and unmet flag are
                // private fields there (2.12 runs the delegate in a coroutine and has none of them).
                val worker = target as ConstraintTrackingWorker
                @Suppress("UNCHECKED_CAST")
                val future = worker.field("future").get(worker) as SettableFuture<ListenableWorker.Result>
                // If the future was already cancelled, no delegate is created and no constraint
                // tracking starts.
                if (!future.isCancelled) {
                    val className = worker.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = Logger.get()
                    val tag = Logger.tagWithPrefix("ConstraintTrkngWrkr")
                    // A missing class name and an empty one both take the else branch, which logs
                    // an error and fails the work.
                    if (className != null && className.length != 0) {
                        val workerFactory = worker.workerFactory
                        val context = worker.applicationContext
                        val params = worker.field("workerParameters").get(worker) as androidx.work.WorkerParameters
                        val delegate = workerFactory.createWorkerWithDefaultFallback(context, className, params)
                        // The delegate is stored before the null check, so the field also holds
                        // null when the factory returns none.
                        worker.field("delegate").set(worker, delegate)
                        if (delegate == null) {
                            logger.debug(tag, "No worker to delegate to.")
                            future.set(ListenableWorker.Result.failure())
                        } else {
                            val workManager = WorkManagerImpl.getInstance(worker.applicationContext)
                            val workSpecDao = workManager.workDatabase.workSpecDao()
                            val id = worker.id.toString()
                            // getWorkSpec returns null when no row has this worker's id; the work
                            // then fails.
                            val workSpec = workSpecDao.getWorkSpec(id)
                            if (workSpec == null) {
                                future.set(ListenableWorker.Result.failure())
                            } else {
                                val trackers = workManager.trackers
                                val constraints = WorkConstraintsTracker(trackers)
                                val dispatcher = workManager.workTaskExecutor.taskCoroutineDispatcher
                                // The worker itself is registered as the listener for constraint
                                // changes. listen returns the tracking job, which task 21 cancels
                                // later.
                                val job = constraints.listen(workSpec, dispatcher, worker as OnConstraintsStateChangedListener)
                                // When the future completes, the constraint tracking job is cancelled
                                // through task 21.
                                future.addListener(TaskRunnable(job, 21)) { it.run() }
                                // Constraints are checked once, right away. If any is unmet, a
                                // retry is requested without starting the delegate.
                                if (constraints.areAllConstraintsMet(workSpec)) {
                                    logger.debug(tag, "Constraints met for delegate $className")
                                    // !! throws NullPointerException if the lock field is null.
                                    // This happens before the try, so that case is not turned into
                                    // a failure result.
                                    val lock = worker.field("lock").get(worker)!!
                                    try {
                                        val startedDelegate = worker.field("delegate").get(worker) as ListenableWorker
                                        // Any Throwable from reading the delegate field or from
                                        // startWork lands in the catch below.
                                        val innerFuture = startedDelegate.startWork()
                                        innerFuture.addListener({
                                            // The delegate's result becomes the work's, unless the
                                            // constraints became unmet meanwhile.
                                            synchronized(lock) {
                                                if (worker.field("areConstraintsUnmet").getBoolean(worker)) {
                                                    future.set(ListenableWorker.Result.retry())
                                                } else {
                                                    // setFuture makes the outer future follow
                                                    // innerFuture, so the delegate's final outcome,
                                                    // including cancellation, becomes the work's.
                                                    future.setFuture(innerFuture)
                                                }
                                            }
                                        }, worker.backgroundExecutor)
                                    } catch (e: Throwable) {
                                        val message = "Delegated worker $className threw exception in startWork."
                                        logger.debug(tag, message, e)
                                        synchronized(lock) {
                                            // When the unmet flag is set, a failed start is turned into a
                                            // retry; otherwise the work fails.
                                            if (worker.field("areConstraintsUnmet").getBoolean(worker)) {
                                                logger.debug(tag, "Constraints were unmet, Retrying.")
                                                future.set(ListenableWorker.Result.retry())
                                            } else {
                                                future.set(ListenableWorker.Result.failure())
                                            }
                                        }
                                    }
                                } else {
                                    logger.debug(
                                        tag,
                                        "Constraints not met for delegate $className. Requesting retry."
                                    )
                                    future.set(ListenableWorker.Result.retry())
                                }
                            }
                        }
                    } else {
                        logger.error(tag, "No worker to delegate to.")
                        future.set(ListenableWorker.Result.failure())
                    }
                }
            }

            21 -> {
                val job: Job = target as CompletableJob
                // cancel(null) cancels with no cause; a job that has already completed is not
                // affected.
                job.cancel(null)
            }

            22 -> countDown()

            23 -> MessageLogView.g(target as MessageLogView)

            else -> ConversationsListView.a(target as ConversationsListView)
        }
    }

}
