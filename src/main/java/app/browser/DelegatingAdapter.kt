/*
 * Routes many unrelated callback interfaces through one class. Each method casts the shared
 * delegate field to the type it expects and then forwards or reshapes the call. The kind number,
 * fixed at construction, decides which of those casts can succeed, and the secondary constructors
 * pick a matching delegate such as a latch, a list, a window-insets helper or a content info. Only
 * a few methods branch on kind themselves; the rest fail with a cast exception if the delegate
 * does not fit. setAnalyticsReceiver swaps the delegate at runtime, so onEvent uses whichever
 * receiver was registered last.
 */
package app.browser

import app.access.NodeInfo
import app.access.NodeProvider
import app.access.NodeProviderWrapper
import app.analytics.EventReceiver
import app.anim.AnimationState
import app.await.StateAwaiter
import app.breadcrumbs.BreadcrumbSource
import app.callback.TimelineStateCallback
import app.crash.AnalyticsReceiver
import app.crash.BreadcrumbTask
import app.crash.CrashReportController
import app.decay.DecayAnimationSpec
import app.decay.DecayAnimationSpecKt
import app.decay.FlingDecay
import app.density.TextUnitKt
import app.density.TextUnitTypes
import app.dispose.Font
import app.failure.FailureWrapper
import app.json.JsonException
import app.json.JsonObject2
import app.loading.LoadCallback
import app.loading.LoadResult
import app.loading.LoadRunner
import app.loading.LoadTask
import app.media.UpdateListener
import app.model2.CallCallback
import app.model2.CallInterceptor
import app.model2.CallResult
import app.model2.ReplayMappers
import app.model2.RequestException
import app.core3.MultiHandler
import app.observe.LockObjectHolder
import app.plugins.ErrorPlugins
import app.result.LockObject
import app.source.ValueSource
import app.store.FlowFilter
import app.store.SessionStore
import app.tasks.CacheHolder
import app.tasks.CancelListener
import app.network.error.DeferredTask
import app.tasks.FailureListener
import app.tasks.SuccessListener
import app.tasks.TaskContinuation
import app.taskutil.TaskHelper
import app.timeline.GenericWrapper
import app.timeline.NtpException
import app.timeline.TimelineController
import app.timeline.TimelineEntry
import app.timeline.TimelineRunnable
import app.timeline.TimelineState
import app.util2.AppUtils
import app.view.ClearFocusRunnable
import app.view.ContentInfoSource
import app.view.InsetsListener
import app.view.LegacyWindowInsetsHelper
import app.view.WindowInsetsCompat
import app.view.WindowInsetsHelper
import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.IOException
import java.net.BindException
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.first

/**
 * Adapter whose behaviour depends on [kind]; [delegate] holds the object wrapped for that kind.
 */
open class DelegatingAdapter(@JvmField var delegate: Any?, @JvmField val kind: Int) :
    FlingHandler, LoadCallback, UpdateListener, ContentInfoSource, StateAwaiter, SuccessListener,
    FailureListener, CancelListener, EventReceiver, BreadcrumbSource, InsetsListener, TaskContinuation,
    NodeProvider, CallCallback, ReplayMappers, LockObjectHolder {

    /**
     * The delegate starts as null whatever the flag is, so this form only suits methods that
     * accept a null delegate or replace it first, such as setAnalyticsReceiver before onEvent.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Kind 13 wraps this adapter itself, kind 28 gets an empty copy-on-write list, and every other
     * kind gets a latch with count 1. onException, onReady and onSuccess (outside kind 9) release
     * that latch.
     */
    constructor(kind: Int) : this(null, kind) {
        // The delegate type is chosen by the kind
        delegate = if (kind == 13) {
            NodeProviderWrapper(this)
        } else if (kind == 28) {
            CopyOnWriteArrayList<Any?>()
        } else {
            CountDownLatch(1)
        }
    }

    /**
     * Kind 4 holds a TimelineStateCallback built from the constant 2 and the two sources, in the
     * order given.
     */
    constructor(first: ValueSource, second: ValueSource) : this(TimelineStateCallback(2, first, second), 4)

    /**
     * Kind 7 wraps the view in a ServiceWrapper and hands it to an insets helper chosen by API
     * level.
     */
    constructor(window: Window, view: View) : this(null, 7) {
        val d = ServiceWrapper(view)
        // API 30 and above drive the window's insetsController; older releases use the legacy
        // helper, which receives the Window through its constructor.
        if (Build.VERSION.SDK_INT >= 30) {
            val helper = WindowInsetsHelper(window.insetsController, d)
            // The modern helper gets the window as a separate step, because its constructor only
            // takes the controller.
            helper.window = window
            delegate = helper
        } else {
            delegate = LegacyWindowInsetsHelper(window, d)
        }
    }

    /**
     * Kind 5 wraps a platform ContentInfo, which getClip2, getSource2, getFlags, getContentInfo
     * and toString all read.
     */
    constructor(info: ContentInfo) : this(info, 5)

    companion object {
        @JvmStatic
        fun buildEventJson(params: Bundle, name: String?): String {
            val outerJson = JsonObject2()
            val parametersJson = JsonObject2()

            // Bundle.get passes values of any type through without converting them.
            for (key in params.keySet()) {
                parametersJson.put(params.get(key), key)
            }

            outerJson.put(name, "name")
            outerJson.put(parametersJson, "parameters")

            return outerJson.toString()
        }
    }

    fun hideKeyboard() {
        // The delegate must be a View or null; a null delegate makes this call do nothing.
        val view: View? = delegate as View?
        if (view != null) {
            val imm: InputMethodManager? = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm!!.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Releases the constructor's latch, so a waiting thread resumes on failure just as it does on
     * success.
     */
    override fun onException(error: java.lang.Exception?) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * A GenericWrapper error switches the controller to its fallback once, while it is not already
     * using it. Any other error, or a GenericWrapper error after the switch, is stored as
     * loadError instead.
     */
    fun handleResult(l: NtpException) {
        if (l is GenericWrapper &&
            !(delegate as TimelineController).usingFallback
        ) {
            TimelineController.switchToFallback(delegate as TimelineController)
            return
        }
        (delegate as TimelineController).loadError = l
    }

    /**
     * Wraps the message in a new IOException, keeping the given exception as its cause when one is
     * present, and stores the result as the controller's pendingError.
     */
    fun setError(string: String?, x: IOException?) {
        var error: IOException? = x
        if (error == null) {
            error = IOException(string)
        } else {
            error = IOException(string, error)
        }
        (delegate as TimelineController).pendingError = error
    }

    /**
     * Handles no commands and always reports false.
     */
    fun onCommand(viewId: Int, action: Int, args: Bundle?): Boolean {
        return false
    }

    /**
     * Chooses a view in three steps. First the delegate itself, if it is an editor or in edit
     * mode, after it requests focus. Then whatever holds focus in its root. Finally the root's
     * content view.
     */
    fun showKeyboard() {
        val view: View? = delegate as View?
        if (view == null) {
            return
        }
        var currentFocus: View? = null
        if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
            currentFocus = view
        }
        // Try finding the focus within the view's window
        if (currentFocus == null) {
            currentFocus = view.rootView.findFocus()
        }
        // Fall back to the content view
        if (currentFocus == null) {
            currentFocus = view.rootView.findViewById(
                android.R.id.content
            )
        }
        // The runnable is posted to the chosen view's queue rather than run inline, and only while
        // that view's window has focus.
        if (currentFocus != null && currentFocus.hasWindowFocus()) {
            currentFocus.post(ClearFocusRunnable(currentFocus, 0))
        }
    }

    override fun onComplete() {
        (delegate as LockObjectHolder).onComplete()
    }

    override fun onNext(format: Font) {
        (delegate as LockObjectHolder).onNext(format)
    }

    override fun getClip2(): ClipData {
        return (delegate as ContentInfo).clip
    }

    /**
     * A null response is rejected before anything is forwarded. Otherwise a fresh LockObject, not
     * the response, goes to the delegate.
     */
    override fun onResponse(response: Any?) {
        if (response == null) {
            throw NullPointerException("response == null")
        }
        (delegate as LockObjectHolder).onResponse(LockObject())
    }

    /**
     * Stores the insets only when the layout fits system windows and clears them otherwise. A
     * relayout is requested only when the stored value actually changes.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = delegate as CollapsingToolbarLayout

        val newInsets: WindowInsetsCompat? =
            (if (layout.fitsSystemWindows) insets else null)
        if (!Objects.equals(layout.A, newInsets)) {
            layout.A = newInsets
            layout.requestLayout()
        }

        // Returns the consumed form of the incoming insets whether or not they were stored.
        return insets.impl.consumed()
    }

    /**
     * For kind 9 the delegate is another DelegatingAdapter whose own delegate is a CacheHolder,
     * and that holder's listener is told the load finished. Every other kind counts the latch
     * down.
     */
    override fun onSuccess(result: Any?) {
        if (kind == 9) {
            ((delegate as DelegatingAdapter).delegate as CacheHolder).listener.notifyLoaded()
        } else {
            (delegate as CountDownLatch).countDown()
        }
    }

    override fun getOptionalValue(value: Any?): Any? {
        // Wraps the inner mapper's result in Optional, so null becomes an empty Optional.
        return Optional.ofNullable((delegate as ReplayMappers).getOptionalValue(value))
    }

    /**
     * Replaces the current delegate, even with null, which turns onEvent into a no-op.
     */
    override fun setAnalyticsReceiver(receiver: AnalyticsReceiver?) {
        delegate = receiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    /**
     * Only when the behavior's w check passes is the child pushed a full width sideways and made
     * fully transparent.
     */
    override fun swipeDismiss(child: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        if (behavior.w(child)) {
            val isRtl: Boolean = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // Direction 0 is start-to-end, 1 is end-to-start
            val direction: Int = behavior.d
            // Worked case: a width of 300 with direction 0 in a left-to-right layout gives an
            // offset of +300, while direction 0 in RTL gives -300.
            val dragLeftToDismiss: Boolean =
                ((direction == 0 && isRtl) || (direction == 1 && !isRtl))
            val distance: Int = child.width
            child.offsetLeftAndRight(if (dragLeftToDismiss) -distance else distance)
            child.alpha = 0.0f
            return true
        }
        return false
    }

    override fun onResponseReceived(call: CallInterceptor, response: CallResult) {
        // A successful raw response resumes the coroutine with the body. Any other response
        // resumes it with a RequestException that carries the whole response.
        if (response.raw.isSuccessful()) {
            (delegate as CancellableContinuation<Any?>).resumeWith(Result.success(response.body))
            return
        }
        (delegate as CancellableContinuation<Any?>).resumeWith(
            Result.failure(RequestException(response))
        )
    }

    /**
     * Both branches return an already completed task with a null result. Only non-null settings
     * prepare the controller, start the upload on its worker's executor and then complete its
     * completion signal, in that order.
     */
    override fun onSettingsLoaded(settings: Any?): DeferredTask {
        val task: DeferredTask
        if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            task = TaskHelper.forResult(null)
        } else {
            val handler = delegate as MultiHandler
            CrashReportController.prepare(handler.target as CrashReportController)
            val controller = handler.target as CrashReportController
            controller.uploader.upload(controller.worker.executor, null)
            controller.completion.complete(null)
            task = TaskHelper.forResult(null)
        }
        return task
    }

    override fun onReady() {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Cancelled loads need no handling here.
     */
    override fun onLoadCanceled(loadable: LoadTask, elapsedMs: Long, durationMs: Long, released: Boolean) {}

    /**
     * Suspends until the store's state flow, filtered by FlowFilter with argument 0, emits a
     * value, and returns that first value.
     */
    override suspend fun awaitFirst(): Any? {
        val flow = (delegate as SessionStore).state
        return FlowFilter(flow, 0).first()
    }

    override fun animateFling(
        a: AnimationState,
        velocity: Float,
        target: Float,
        scope: FlingScope,
        step: FlingStep
    ): Any? {
        // Starting velocity takes the size of velocity and the sign of target. For example,
        // velocity 5 with target -2 gives -5, and a target of 0 gives 0.
        val animationSpec: DecayAnimationSpec = DecayAnimationSpecKt.decaySpec(0f, target)
        val converted: Float = java.lang.Math.abs(velocity)
        val initialVelocity: Float = (java.lang.Math.signum(target) * converted)

        return AnimationHelper.animateDecay(
            a, initialVelocity, velocity, animationSpec, delegate as FlingDecay, scope, step
        )
    }

    override fun getContentInfo(): ContentInfo {
        return delegate as ContentInfo
    }

    /**
     * A null error throws inside the try, so it reaches the delegate's onError like any failure
     * from onResponse. A non-null error delivers a LockObject response and then onComplete. If the
     * delegate's onError also throws, fatal errors are rethrown and the pair is reported to
     * ErrorPlugins. Both failure paths skip onComplete.
     */
    override fun onError(throwable: Throwable?) {
        val delegate1: LockObjectHolder = delegate as LockObjectHolder
        try {
            if (throwable == null) {
                throw NullPointerException("error == null")
            }

            delegate1.onResponse(LockObject())
        } catch (t: Throwable) { // catch all errors

            try {
                delegate1.onError(t)
            } catch (t2: Throwable) {
                AppUtils.rethrowFatal(t2)
                ErrorPlugins.onError(FailureWrapper(t, t2))
            }
            return
        }

        delegate1.onComplete()
    }

    /**
     * A null receiver skips the event. Params must not be null, because the !! failure is not
     * covered by the JsonException catch.
     */
    override fun onEvent(name: String?, params: Bundle?) {
        val logger: AnalyticsReceiver? = delegate as AnalyticsReceiver?
        if (logger != null) {
            try {
                // The JSON is prefixed with the $A$: marker before it is queued as a breadcrumb.
                val outerJson: String = "\$A\$:" + buildEventJson(params!!, name) // Creates outer JSON envelope
                val impl = logger.core
                // The timestamp is relative to the core's start time; for example, a start of 1000
                // and a current time of 4500 give 3500.
                val timestampMs: Long = System.currentTimeMillis() - impl.startTime
                impl.tasks.worker.submit(BreadcrumbTask(impl, timestampMs, outerJson, 1))
            } catch (jsonSerializationException: JsonException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    override fun getSource2(): Int {
        return (delegate as ContentInfo).source
    }

    /**
     * Any call failure resumes the coroutine with the throwable unchanged.
     */
    override fun onCallFailed(call: CallInterceptor, error: Throwable) {
        (delegate as CancellableContinuation<Any?>).resumeWith(Result.failure(error))
    }

    /**
     * Session events are ignored, and both session factories below return null.
     */
    fun onSessionEvent(event: Int, info: NodeInfo?, token: String?, args: Bundle?) {}

    fun createSession(id: Int): NodeInfo? {
        return null
    }

    fun createSessionFallback(id: Int): NodeInfo? {
        return null
    }

    override fun toString(): String {
        // Only kind 5 prints the wrapped ContentInfo; every other kind uses the default object
        // string.
        return if (kind == 5) {
            "ContentInfoCompat{" + delegate + "}"
        } else {
            super.toString()
        }
    }

    override fun getFlags(): Int {
        return (delegate as ContentInfo).flags
    }

    /**
     * Queues a TimelineRunnable with argument 1 on the controller's handler instead of running it
     * on the caller's stack.
     */
    override fun scheduleUpdate() {
        val state: TimelineController = delegate as TimelineController
        state.handler.post(TimelineRunnable(state, 1))
    }

    /**
     * The delegate must be a Parcel; this and writeFloatField append to it in call order.
     */
    fun writeByteField(data: Byte) {
        (delegate as Parcel).writeByte(data)
    }

    fun writeFloatField(v: Float) {
        (delegate as Parcel).writeFloat(v)
    }

    /**
     * Writes a type marker byte, followed by the float value unless the type is 0.
     */
    fun writeSizedValue(packedValue: Long) {
        // The two non-zero unit constants map to markers 1 and 2; anything else writes marker 0.
        val unitType: Long = TextUnitKt.typeOf(packedValue)
        var type = 0
        if (!TextUnitTypes.isSame(unitType, 0L)) {
            if (TextUnitTypes.isSame(unitType, 4294967296L)) {
                type = 1
            } else if (TextUnitTypes.isSame(unitType, 8589934592L)) {
                type = 2
            }
        }

        writeByteField(type.toByte())

        // The unit type is read again here, and the float follows only when that type is not 0.
        if (!TextUnitTypes.isSame(TextUnitKt.typeOf(packedValue), 0L)) {
            writeFloatField(TextUnitKt.valueOf(packedValue))
        }
    }

    /**
     * Acts only for kind 1. With buffered data, it cancels at most one loader, the one whose
     * source entry is this exact loadable (identity check), and sets the client status to 1. With
     * nothing buffered, it switches to the fallback once.
     */
    override fun onLoadCompletedFlow(loadable: LoadTask, elapsedMs: Long, durationMs: Long) {
        if (kind != 1) {
            return
        }
        val host = loadable as TimelineEntry
        val state: TimelineController = delegate as TimelineController

        if (state.bufferedPosition() != 0L) {
            for (loader in state.loaders) {
                if (loader.source.entry === host) {
                    loader.cancel()
                    break
                }
            }
            state.client.status = 1
            return
        }
        if (!state.usingFallback) {
            TimelineController.switchToFallback(state)
        }
    }

    override fun onLoadError(
        loadable: LoadTask,
        elapsedMs: Long,
        durationMs: Long,
        x: IOException,
        errorCount: Int
    ): LoadResult {
        // Before preparation, the error is kept as pendingError. A BindException cause is retried
        // while the pre-increment count is below 3: counts 0, 1 and 2 retry, and the fourth
        // failure stops. Any other error becomes a loadError labelled with the track location.
        if (kind == 1) {
            val host = loadable as TimelineEntry
            val state: TimelineController = delegate as TimelineController

            if (!state.prepared) {
                state.pendingError = x
            } else if (x.cause is BindException) {
                if (state.bindRetryCount++ < 3) {
                    return LoadRunner.RETRY
                }
            } else {
                state.loadError = NtpException(host.track.location.toString(), x)
            }

            return LoadRunner.DONT_RETRY
        }
        // Kinds other than 1 never retry.
        if (!(delegate as TimelineState).finished) {
            val errorHost: TimelineStateCallback? = (delegate as TimelineState).callback
        }
        return LoadRunner.DONT_RETRY
    }
}
