/*
 * Adapts one untyped delegate object to many callback and builder roles. The constructor that ran
 * decides what the delegate holds, and most methods cast it to the type their role needs, so a
 * method called on a wrapper built for another role throws ClassCastException. The companion
 * parses a loose map into custom tab options, and buildCustomTabsIntent turns those options into a
 * launch intent. The NTP helpers send and check a raw UDP time query, while getNetworkTime reads a
 * cached result back from preferences. Header building uses the integer-kind constructor, whose
 * multimap builder is filled by addHeader and parseHeaders and wrapped by buildHeaders.
 */
package app.browser

import android.app.ActivityOptions
import android.content.ClipData
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.FragmentActivity
import androidx.profileinstaller.ProfileInstallReceiver
import app.activity.ActivityProvider
import app.analytics.AnalyticsConnectorImpl
import app.anim.AnimationOptions
import app.animation.AnimationStates
import app.animation.DecaySpec
import app.bundle.BundleConverter
import app.button.CloseButtonOptions
import app.clock.Clock
import app.coil.ImagePainter
import app.coil.LoadingState
import app.collect.CompactMap
import app.collect.EntryChecks
import app.collection.LongMap
import app.colors.ColorParams
import app.colors.ColorSchemeOptions
import app.compat.ResourceDrawables
import app.customtabs.CustomTabsIntent
import app.customtabs.CustomTabsIntentBuilder
import app.dash.InitializationCallback
import app.events.AnalyticsEventReceiver
import app.fling.FlingHandler
import app.gesture.ScrollScope
import app.graphics.BrowserPackages
import app.graphics.DrawableBitmaps
import app.http.ContentType
import app.http.ContentTypeMatcher
import app.image.ImageTarget
import app.io.SourceInputStream
import app.kronos.NtpClock
import app.kronos.PreferenceStore
import app.layout.PositionCalculator
import app.manifest.Manifest
import app.manifest.ManifestParser
import app.model.PartialOptions
import app.model.PointerEventData
import app.multimap.MultimapBuilder
import app.network.error.DeferredTask
import app.ntp.NtpResult
import app.ntp.NtpState
import app.options.BrowserOptions
import app.options.CustomTabsOptions
import app.parse.OptionParsers
import app.parser.ParserException
import app.pointer.PointerChange
import app.pointer.PointerEventResult
import app.pointer.PointerSample
import app.pointer.PreviousPointer
import app.profile.DiagnosticsCallback
import app.session.SessionEntry
import app.session.SessionProvider
import app.sntp.SntpStatus
import app.state.StatePair
import app.store.CachedValue
import app.store.EntryKey
import app.store.EntryTable
import app.store.WorkStore
import app.tabs.ResourceResolver
import app.network.error.TaskListener
import app.time.TimeReading
import app.timeline.HeaderList
import app.timeline.NtpException
import app.upstream.LoadCallback
import app.upstream.LoadErrorAction
import app.upstream.Loadable
import app.upstream.Loader
import app.upstream.StreamParser
import app.view.ContentInfoApi
import app.view.ContentInfoBuilder
import app.view.ContentInfoCompat
import app.view.OnApplyWindowInsetsListener
import app.view.ViewHelper
import app.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import java.io.IOException
import java.io.Serializable
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.ConcurrentModificationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.abs
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Every role shares the single delegate field, so one instance serves only the roles that match
 * what its constructor stored. For example, an instance built with kind 6 holds a LongMap and only
 * buildTrackData works on it.
 */
class ServiceWrapper :
    NetworkClock,
    ImageTarget,
    ContentInfoBuilder,
    DiagnosticsCallback,
    StreamParser,
    ContentTypeMatcher,
    Clock,
    AnalyticsEventReceiver,
    OnApplyWindowInsetsListener,
    FlingHandler,
    LoadCallback {

    companion object {
        @JvmStatic
        fun parseCustomTabsConfig(config: Map<String, Any?>?): CustomTabsOptions? {
            // A null config gives no options at all. An empty map instead gives a full options
            // object whose fields are all null.
            if (config == null) {
                return null
            }
            // The safe-call chain lets an absent "colorSchemes" map produce null for the scheme
            // value and for all three parameter sets.
            val colorSchemes = config["colorSchemes"] as Map<String, Any?>?
            val colors = ColorSchemeOptions(
                colorSchemes?.get("colorScheme") as Int?,
                colorSchemes?.let { OptionParsers.parseColorParams(it["lightParams"] as Map<String, Any?>?) },
                colorSchemes?.let { OptionParsers.parseColorParams(it["darkParams"] as Map<String, Any?>?) },
                colorSchemes?.let { OptionParsers.parseColorParams(it["defaultParams"] as Map<String, Any?>?) },
            )
            val closeButton = config["closeButton"] as Map<String, Any?>?
            val appearance = CloseButtonOptions(
                closeButton?.get("icon") as String?,
                closeButton?.get("position") as Int?,
                false,
            )
            val animations = config["animations"] as Map<String, Any?>?
            val animation = AnimationOptions(
                0,
                animations?.get("startEnter") as String?,
                animations?.get("startExit") as String?,
                animations?.get("endEnter") as String?,
                animations?.get("endExit") as String?,
            )
            val browser = config["browser"] as Map<String, Any?>?
            val behavior = BrowserOptions(
                1,
                browser?.get("prefersExternalBrowser") as Boolean?,
                browser?.get("prefersDefaultBrowser") as Boolean?,
                (browser?.get("fallbackCustomTabs") as List<*>?)?.toSet(),
                browser?.get("headers") as Map<String, Any?>?,
                browser?.get("sessionPackageName") as String?,
            )
            val partial = config["partial"] as Map<String, Any?>?
            val layout = PartialOptions(
                partial?.get("initialHeight") as Double?,
                partial?.get("activityHeightResizeBehavior") as Int?,
                partial?.get("cornerRadius") as Int?,
                1,
            )
            // The top-level flags are read straight from the root map, and the nested option
            // objects built above are attached to them.
            return CustomTabsOptions(0).apply {
                this.colorSchemes = colors
                this.urlBarHidingEnabled = config["urlBarHidingEnabled"] as Boolean?
                this.shareState = config["shareState"] as Int?
                this.showTitle = config["showTitle"] as Boolean?
                this.instantAppsEnabled = config["instantAppsEnabled"] as Boolean?
                this.closeButton = appearance
                this.animations = animation
                this.browser = behavior
                this.partial = layout
            }
        }

        @JvmStatic
        fun obtainCollectionInfo(
            rows: Int,
            columns: Int,
            selectionMode: Int,
        ): ServiceWrapper = ServiceWrapper(
            AccessibilityNodeInfo.CollectionInfo.obtain(rows, columns, false, selectionMode),
        )

        @JvmStatic
        fun readNtpUnsigned(offset: Int, buffer: ByteArray): Long = (
            (
                (
                    (buffer[offset].toInt() and 0xFF) shl 24
                    ) + ((buffer[offset + 1].toInt() and 0xFF) shl 16) + ((buffer[offset + 2].toInt() and 0xFF) shl 8)
                ) + (buffer[offset + 3].toInt() and 0xFF)
            ).toLong() and 0xFFFFFFFFL

        @JvmStatic
        fun readNtpTimestampMillis(offset: Int, buffer: ByteArray): Long = ((readNtpUnsigned(offset, buffer) - 2208988800L) * 1000L) + ((readNtpUnsigned(offset + 4, buffer) * 1000L) / 4294967296L)

        @JvmStatic
        @Throws(NtpException::class)
        fun validateNtpResponse(li: Byte, mode: Byte, stratum: Int, transmitTime: Long) {
            if (li == 3.toByte()) {
                throw NtpException("unsynchronized server", 0)
            }
            if (mode != 4.toByte() && mode != 5.toByte()) {
                throw NtpException("untrusted mode: $mode", 0)
            }
            // Stratum 0 and values above 15 both fall to the else branch, so only 1 through 15
            // reach the transmit-time check.
            if (stratum != 0 && stratum <= 15) {
                if (transmitTime == 0L) {
                    throw NtpException("zero transmitTime", 0)
                }
            } else {
                throw NtpException("untrusted stratum: $stratum", 0)
            }
        }
    }

    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(activityProvider: ActivityProvider) {
        delegate = activityProvider
    }

    constructor(view: View) {
        // On API 30 and above a ViewHelper is built and its view set. Lower levels get a
        // CompatWrapper for the same view.
        delegate = if (Build.VERSION.SDK_INT >= 30) {
            ViewHelper(view, 6).also { it.view = view }
        } else {
            CompatWrapper(view, 6)
        }
    }

    /**
     * Maps a kind number to a fresh delegate. Any number not listed, such as 1 used by the header
     * constructor, falls to the MultimapBuilder branch.
     */
    constructor(kind: Int) {
        delegate = when (kind) {
            5 -> {
                ResourceResolver()
            }
            6 -> {
                LongMap(null)
            }
            12 -> {
                DeferredTask()
            }
            14 -> {
                try {
                    XmlPullParserFactory.newInstance()
                } catch (e: XmlPullParserException) {
                    // The checked parser exception is rethrown unchecked, so constructing with
                    // kind 14 either succeeds or fails immediately.
                    throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
                }
            }
            22 -> {
                TaskListener(23)
            }
            25 -> {
                StatePair(null, null)
            }
            else -> {
                MultimapBuilder(24)
            }
        }
    }

    /**
     * Delegating to this(1) lands in the else branch, so the delegate is a MultimapBuilder before
     * any header is added.
     */
    constructor(
        cSeq: Int,
        userAgent: String,
        sessionId: String?,
    ) : this(1) {
        // Headers are appended in this order. The Session header is added only when a session id
        // exists, so a first request with a null id carries just User-Agent and CSeq.
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        if (sessionId != null) {
            addHeader("Session", sessionId)
        }
    }

    constructor(data: ClipData, source: Int) {
        delegate = ContentInfoApi.createBuilder(data, source)
    }

    constructor()

    /**
     * Trims both parts and canonicalizes the name, so " cseq " and "CSeq" can end up under one
     * key. The value is appended to the existing list, so a repeated name keeps every value in
     * arrival order. It only works when the delegate is a MultimapBuilder.
     */
    fun addHeader(name: String, value: String) {
        val headerName = HeaderList.canonicalName(name.trim())
        val headerValue = value.trim()
        val builder = delegate as MultimapBuilder
        EntryChecks.checkEntryNotNull(headerName, headerValue)
        // Values are grouped per name in the builder's backing map, and a new list is created the
        // first time a name appears.
        val builderMap = builder.builderMap as CompactMap<String, MutableCollection<String>>
        var values = builderMap.get(headerName)
        if (values == null) {
            values = ArrayList()
            builderMap.put(headerName, values)
        }
        values.add(headerValue)
    }

    /**
     * Starts a decay animation from zero with the given velocity, using the delegate as the decay
     * spec. A null offset or velocity throws NullPointerException through the non-null assertions.
     */
    override fun animateFling(
        scope: ScrollScope,
        offset: Float?,
        velocity: Float?,
        callback: ScrollCallback,
        continuation: FlingContinuation,
    ): Any? {
        val suspendOrReturn = DecayAnimations.animateDecay(
            scope,
            offset!!,
            AnimationStates.create(0f, velocity!!),
            delegate as DecaySpec,
            callback,
            continuation,
        )
        // The suspension marker must be returned unchanged so that the coroutine machinery can
        // resume later. Any other value is the finished fling result.
        return if (suspendOrReturn !== COROUTINE_SUSPENDED) suspendOrReturn as FlingResult else suspendOrReturn
    }

    /**
     * Builds the platform ContentInfo from the delegate builder and wraps it in the compat type.
     */
    override fun build(): ContentInfoCompat =
        ContentInfoCompat(CompatWrapper((delegate as ContentInfo.Builder).build()))

    /**
     * Hands this wrapper, with its filled multimap builder, to HeaderList. Call it only after all
     * addHeader or parseHeaders calls.
     */
    fun buildHeaders(): HeaderList = HeaderList(this)

    /**
     * Translates options into intent extras and builder settings, then picks the target package.
     * Out-of-range values for colorScheme, close position or cornerRadius throw
     * IllegalArgumentException before the intent is built. Null fields are skipped, so they leave
     * the builder defaults in place.
     */
    fun buildCustomTabsIntent(
        context: FragmentActivity,
        options: CustomTabsOptions,
        sessionProvider: SessionProvider,
    ): CustomTabsIntent {
        // With no browser section, an empty BrowserOptions is used, so package selection below
        // still has an object to read.
        val browser = options.browser as BrowserOptions? ?: BrowserOptions(1, null, null, null, null, null)
        // A session is looked up only when a package name is set. An unknown package gives a null
        // session, and the builder then starts without one.
        val packageName = browser.sessionPackageName as String?
        val session = packageName?.let {
            (sessionProvider.sessions[it] as SessionEntry?)?.session
        }
        val builder = CustomTabsIntentBuilder(session)
        val intent = builder.intent
        val colorSchemes = options.colorSchemes as ColorSchemeOptions?
        if (colorSchemes != null) {
            val colorScheme = colorSchemes.colorScheme as Int?
            if (colorScheme != null) {
                // Accepts only 0, 1 or 2. For example, 3 throws before any extra is written.
                if (colorScheme < 0 || colorScheme > 2) {
                    throw IllegalArgumentException("Invalid value for the colorScheme argument")
                }
                intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", colorScheme)
            }
            (colorSchemes.lightParams as ColorParams?)?.let { builder.setColorSchemeParams(1, it) }
            (colorSchemes.darkParams as ColorParams?)?.let { builder.setColorSchemeParams(2, it) }
            (colorSchemes.defaultParams as ColorParams?)?.let { builder.defaultColorSchemeParams = it.toBundle() }
        }

        // the delegate of this role is the resource resolver
        delegate as ResourceResolver
        // The icon and position are handled separately, so either may be set without the other.
        val close = options.closeButton as CloseButtonOptions?
        if (close != null) {
            val closeIconName = close.icon as String?
            if (closeIconName != null) {
                val resources = context.resources
                // A name containing a qualified resource form is resolved as is, while a bare name
                // is looked up as a drawable in the app package. Identifier 0 means not found, so
                // no drawable is loaded.
                val identifier = if (ResourceResolver.isQualifiedName(closeIconName)) {
                    resources.getIdentifier(closeIconName, null, null)
                } else {
                    resources.getIdentifier(closeIconName, "drawable", context.packageName)
                }
                val drawable = if (identifier != 0) ResourceDrawables.load(context, identifier) else null
                val closeIcon = if (drawable != null) {
                    // The drawable is rendered at its intrinsic size. A name that resolves to
                    // nothing adds no icon extra and throws no error.
                    DrawableBitmaps.toBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight, null)
                } else {
                    null
                }
                closeIcon?.let { intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", it) }
            }
            (close.position as Int?)?.let {
                // The position is range-checked to 0..2 just like colorScheme.
                if (it < 0 || it > 2) {
                    throw IllegalArgumentException("Invalid value for the position argument")
                }
                intent.putExtra("androidx.browser.customtabs.extra.CLOSE_BUTTON_POSITION", it)
            }
        }
        (options.urlBarHidingEnabled as Boolean?)?.let {
            intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", it)
        }
        (options.shareState as Int?)?.let { builder.setShareState(it) }
        (options.showTitle as Boolean?)?.let {
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", if (it) 1 else 0)
        }
        (options.instantAppsEnabled as Boolean?)?.let { builder.instantAppsEnabled = it }

        // Each of the four animation names is resolved like the close icon, but with resource type
        // "anim". A null name maps to identifier 0.
        val animations = options.animations as AnimationOptions?
        if (animations != null) {
            val startEnterResources = context.resources
            val startEnter = animations.startEnter
            val startEnterId = when {
                startEnter == null -> 0
                ResourceResolver.isQualifiedName(startEnter) -> startEnterResources.getIdentifier(startEnter, null, null)
                else -> startEnterResources.getIdentifier(startEnter, "anim", context.packageName)
            }
            val startExitResources = context.resources
            val startExit = animations.startExit
            val startExitId = when {
                startExit == null -> 0
                ResourceResolver.isQualifiedName(startExit) -> startExitResources.getIdentifier(startExit, null, null)
                else -> startExitResources.getIdentifier(startExit, "anim", context.packageName)
            }
            // Start animations are set only when both enter and exit resolve. A single missing
            // name leaves the default start animation.
            if (startEnterId != 0 && startExitId != 0) {
                builder.startAnimationOptions = ActivityOptions.makeCustomAnimation(context, startEnterId, startExitId)
            }
            val endEnterResources = context.resources
            val endEnter = animations.endEnter
            val endEnterId = when {
                endEnter == null -> 0
                ResourceResolver.isQualifiedName(endEnter) -> endEnterResources.getIdentifier(endEnter, null, null)
                else -> endEnterResources.getIdentifier(endEnter, "anim", context.packageName)
            }
            val endExitResources = context.resources
            val endExit = animations.endExit
            val endExitId = when {
                endExit == null -> 0
                ResourceResolver.isQualifiedName(endExit) -> endExitResources.getIdentifier(endExit, null, null)
                else -> endExitResources.getIdentifier(endExit, "anim", context.packageName)
            }
            // Exit animations follow the same both-or-nothing rule and travel as a bundle extra.
            if (endEnterId != 0 && endExitId != 0) {
                intent.putExtra(
                    "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                    ActivityOptions.makeCustomAnimation(context, endEnterId, endExitId).toBundle(),
                )
            }
        }

        val partial = options.partial as PartialOptions?
        if (partial != null) {
            // Converts dp to pixels with rounding. For example, 300 dp at density 2.625 gives
            // 787.5 + 0.5 = 788.0, truncated to 788 px. The height is applied only when
            // initialHeight is given, so a resize behavior alone has no effect.
            val initialHeight = partial.initialHeight as Double?
            if (initialHeight != null) {
                // dp to px, rounded
                val height = (initialHeight * context.resources.displayMetrics.density + 0.5).toInt()
                val resizeBehavior = partial.activityHeightResizeBehavior as Int?
                if (resizeBehavior == null) {
                    // A missing resize behavior is passed as 0.
                    builder.setInitialActivityHeightPx(height, 0)
                } else {
                    builder.setInitialActivityHeightPx(height, resizeBehavior)
                }
            }
            (partial.cornerRadius as Int?)?.let {
                // Corner radius must lie in 0..16. For example, 20 throws.
                if (it < 0 || it > 16) {
                    throw IllegalArgumentException("Invalid value for the cornerRadiusDp argument")
                }
                intent.putExtra("androidx.browser.customtabs.extra.TOOLBAR_CORNER_RADIUS_DP", it)
            }
        }
        // Headers and the package are set on the built intent, so they have to come after build().
        val customTabsIntent = builder.build()
        val tabIntent = customTabsIntent.intent
        (browser.headers as Map<*, *>?)?.let {
            tabIntent.putExtra("com.android.browser.headers", BundleConverter.toBundle(it))
        }
        // A package already on the built intent is kept. Otherwise the session package name wins,
        // and only without one is a browser searched for among the fallback packages.
        if (tabIntent.getPackage() == null) {
            if (packageName != null) {
                tabIntent.setPackage(packageName)
            } else {
                val fallbackPackages = browser.fallbackPackages(context)
                // The boolean passed to findPackage is false only when prefersDefaultBrowser is
                // exactly true. A null or false preference passes true.
                val targetPackage = if ((browser.prefersDefaultBrowser as Boolean?) == true) {
                    BrowserPackages.findPackage(context, false, fallbackPackages)
                } else {
                    BrowserPackages.findPackage(context, true, fallbackPackages)
                }
                tabIntent.setPackage(targetPackage)
            }
        }
        return customTabsIntent
    }

    /**
     * Returns the corrected network time from the cached response when one exists. Otherwise it
     * returns system time. A background sync starts when there is no cache or the cache has
     * expired, but no more often than minWaitMs.
     */
    override fun getNetworkTime(): Long {
        val ntpService = (delegate as NtpClock).ntpService
        ntpService.ensureRunning()
        val cache = ntpService.responseCache
        val store = cache.store as PreferenceStore
        // All three values default to 0. A cached elapsed time of 0 is treated as having no cached
        // response.
        val cachedCurrentTime = store.preferences.getLong("com.lyft.kronos.cached_current_time", 0L)
        val cachedElapsedTime = store.preferences.getLong("com.lyft.kronos.cached_elapsed_time", 0L)
        val cachedOffset = store.preferences.getLong("com.lyft.kronos.cached_offset", 0L)
        var ntpResult: NtpResult? = if (cachedElapsedTime == 0L) {
            null
        } else {
            NtpResult(cachedCurrentTime, cachedElapsedTime, cachedOffset, cache.clock as TaskListener)
        }
        val currentState = ntpService.state.get()
        // a cached response from before the last reboot is dropped
        if (currentState == NtpState.IDLE && ntpResult != null && abs(ntpResult.currentTime - ntpResult.elapsedTime - (System.currentTimeMillis() - SystemClock.elapsedRealtime())) >= 1000L) {
            val lockCache = ntpService.responseCache
            synchronized(lockCache) {
                (lockCache.store as PreferenceStore).preferences.edit().clear().apply()
                ntpResult = null
            }
        }
        val cachedResult = ntpResult
        val calculation = when {
            cachedResult == null -> {
                // Throttles sync attempts: one is started only if at least minWaitMs has passed
                // since the last attempt.
                if (SystemClock.elapsedRealtime() - ntpService.lastSyncAttempt.get() >= ntpService.minWaitMs) {
                    ntpService.syncInBackground()
                }
                null
            }
            else -> {
                val millisSinceRequest = SystemClock.elapsedRealtime() - cachedResult.elapsedTime
                // An expired cache still yields a time reading while the refresh runs in the
                // background.
                if (millisSinceRequest >= ntpService.cacheExpirationMs && SystemClock.elapsedRealtime() - ntpService.lastSyncAttempt.get() >= ntpService.minWaitMs) {
                    ntpService.syncInBackground()
                }
                // The monotonic time since the cached request is added to the corrected time.
                // Example: currentTime 1,000,000, offset 250, elapsed 5,000, now 65,000 gives
                // 60,000 + 1,000,250 = 1,060,250.
                val base = cachedResult.currentTime + cachedResult.offset
                TimeReading(
                    SystemClock.elapsedRealtime() - cachedResult.elapsedTime + base,
                    millisSinceRequest,
                )
            }
        }
        // Without a cached result, the plain system time is returned.
        return (calculation ?: TimeReading(System.currentTimeMillis(), null)).timeMs
    }

    override fun getSystemTime(): Long = System.currentTimeMillis()

    /**
     * Forwards the extras under fixed origin and event name strings to the analytics connector.
     */
    override fun logAnalytics(extras: Bundle?) {
        (delegate as AnalyticsConnectorImpl).logEvent("clx", "_ae", extras)
    }

    override fun logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Matching is done by the given content type against the delegate's type, not the other way
     * round.
     */
    override fun matchesContentType(contentType: ContentType): Boolean = contentType.match(delegate as ContentType)

    /**
     * Keeps the insets only when the app bar fits system windows, and stores null otherwise. The
     * insets are returned unchanged in both cases.
     */
    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat?): WindowInsetsCompat? {
        val appBar = delegate as AppBarLayout
        val newInsets = if (appBar.fitsSystemWindows) insets else null
        // A redraw and relayout are requested only when the stored insets actually change.
        if (appBar.g != newInsets) {
            appBar.g = newInsets
            // Drawing stays enabled only when v_3 is set and the top inset is positive.
            appBar.setWillNotDraw(!(appBar.v_3 != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        return insets
    }

    override fun onLoadCanceled(
        loadable: Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean,
    ) {
    }

    override fun onLoadCompleted(
        loadable: Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
    ) {
        val callback = delegate as InitializationCallback
        // The status flag is read under its shared lock so that the value seen here is consistent
        // with the writer.
        val initialized = synchronized(SntpStatus.lock) {
            SntpStatus.initialized
        }
        // If loading completed without setting the flag, this is reported as a failure through the
        // listener instead of as success.
        if (!initialized) {
            callback.listener.onInitializationFailed(IOException(ConcurrentModificationException()))
        } else {
            callback.onInitialized()
        }
    }

    override fun onLoadError(
        loadable: Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int,
    ): LoadErrorAction {
        (delegate as InitializationCallback).listener.onInitializationFailed(error)
        // Every load error is reported once and never retried.
        return Loader.DONT_RETRY
    }

    /**
     * A null drawable yields a loading state with a null painter.
     */
    override fun onLoadImage(param: Drawable?) {
        val painter = delegate as ImagePainter
        val compatIcon = param?.let { painter.toPainter(it) }
        painter.updateState(LoadingState(compatIcon))
    }

    override fun onProfileInstallResult(resultCode: Int, result: Serializable?) {
        // Codes not listed, including 9, map to an empty name.
        val resultName = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with the result cast to a Throwable. All other
        // codes are logged at debug level. Either way, the code is then set on the receiver.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultName, result as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultName)
        }
        (delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Each line is split at its first colon. For example, "Host: a:b" gives "Host" and "a:b".
     * Lines without a colon are skipped.
     */
    fun parseHeaders(args: List<String>) {
        args.forEach { line ->
            val parts = line.split(":\\s?".toRegex(), limit = 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    @Throws(IOException::class)
    override fun parseXmlStream(request: Uri, response: SourceInputStream): Any {
        return try {
            val parser = (delegate as XmlPullParserFactory).newPullParser()
            parser.setInput(response, null)
            ManifestParser(request.toString()).parse(parser) as Manifest
        } catch (error: XmlPullParserException) {
            throw ParserException.forMalformed(null, error)
        }
    }

    @Throws(IOException::class)
    fun requestNtpTime(host: String, timeoutMs: Long?): NtpResult {
        val address = InetAddress.getByName(host)
        return DatagramSocket().use { socket ->
            socket.setSoTimeout(timeoutMs!!.toInt())
            val requestBuffer = ByteArray(48)
            val request = DatagramPacket(requestBuffer, 48, address, 123)
            // NTP version 3, client mode
            requestBuffer[0] = 0x1b
            // Both the wall time and the monotonic time are captured, so the receive time can be
            // derived later without being affected by wall-clock changes.
            val requestTime = System.currentTimeMillis()
            val requestTimeElapsed = SystemClock.elapsedRealtime()
            val requestTimeSeconds = requestTime / 1000L
            // Converts Unix seconds to NTP-era seconds for the transmit timestamp at bytes 40..43.
            val ntpSeconds = requestTimeSeconds + 2208988800L
            requestBuffer[40] = (ntpSeconds ushr 24).toByte()
            requestBuffer[41] = (ntpSeconds ushr 16).toByte()
            requestBuffer[42] = (ntpSeconds ushr 8).toByte()
            requestBuffer[43] = ntpSeconds.toByte()
            val fractionMillis = requestTime - requestTimeSeconds * 1000L
            // Scales the sub-second milliseconds to 1/2^32 units. For example, 500 ms gives
            // 2147483648, written as 0x80, 0x00, 0x00 in bytes 44..46.
            val fraction = fractionMillis * 4294967296L / 1000L
            requestBuffer[44] = (fraction ushr 24).toByte()
            requestBuffer[45] = (fraction ushr 16).toByte()
            requestBuffer[46] = (fraction ushr 8).toByte()
            // The last fraction byte is filled with a random value in 0..254 instead of a clock
            // bit.
            val randomByte = Math.random() * 255.0
            requestBuffer[47] = randomByte.toInt().toByte()
            socket.send(request)
            // The receive buffer starts as a copy of the request bytes and is then overwritten by
            // the response.
            val responseBytes = requestBuffer.copyOf(48)
            val response = DatagramPacket(responseBytes, responseBytes.size)
            socket.receive(response)
            val responseTicks = SystemClock.elapsedRealtime()
            // Response time is the request wall time plus the monotonic time that elapsed, so
            // clock jumps during the exchange do not skew it.
            val responseTime = requestTime + (responseTicks - requestTimeElapsed)
            val firstByte = responseBytes[0]
            // The low three bits are the mode and the top two are the leap indicator. For example,
            // first byte 0x24 gives leap 0 and mode 4.
            val mode = firstByte.toInt() and 7
            val stratum = responseBytes[1].toInt() and 0xff
            val originTime = readNtpTimestampMillis(24, responseBytes)
            val receiveTime = readNtpTimestampMillis(32, responseBytes)
            val transmitTime = readNtpTimestampMillis(40, responseBytes)
            // Validation runs before any offset is used, so a rejected response throws instead of
            // returning a result.
            validateNtpResponse(firstByte.toInt().ushr(6).and(3).toByte(), mode.toByte(), stratum, transmitTime)
            // The offset is the average of the two one-way differences. Example: origin 1000,
            // receive 1600, transmit 1610 and response 1210 give (600 + 400) / 2 = 500 ms.
            val clockOffset = ((receiveTime - originTime) + (transmitTime - responseTime)) / 2
            // The delegate is passed along as the result's listener and may be null.
            NtpResult(responseTime, responseTicks, clockOffset, delegate as TaskListener?)
        }
    }

    /**
     * Each setter forwards to the platform ContentInfo builder held as the delegate.
     */
    override fun setLinkUri(uri: Uri) {
        ContentInfoApi.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoApi.setExtras(delegate as ContentInfo.Builder, extras)
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(delegate as ContentInfo.Builder, flags)
    }

    override fun setIcon(icon: Drawable?) {
    }

    override fun setOverlay(overlay: Drawable?) {
    }

    /**
     * Takes the entry for the store's key out of the table and marks the store as accessed. Both
     * steps happen under the table lock, so concurrent callers cannot take the same entry twice. A
     * missing entry gives null.
     */
    fun takeCachedValue(): CachedValue? {
        val store = delegate as WorkStore
        val table = store.table as EntryTable
        val source = synchronized(table) {
            store.markAccessed(true)
            table.take((store.key as EntryKey).id)
        }
        return source?.let { CachedValue(it) }
    }

    /**
     * Pairs each current pointer with its last known down state, which is kept in the delegate
     * LongMap across calls. Example: pointer 3 goes down at uptime 100 and is reported with itself
     * as previous and previousDown false. When it lifts at 120, it is reported with previous
     * uptime 100 and previousDown true, and then removed.
     */
    fun buildTrackData(data: PointerEventData, positionCalculator: PositionCalculator): PointerEventResult {
        val pointers = data.pointers as ArrayList<*>
        val changes = LongMap(pointers.size)
        for (index in 0 until pointers.size) {
            val pointer = pointers[index] as PointerSample
            val previousPointers = delegate as LongMap
            val previous = previousPointers.get(pointer.id) as PreviousPointer?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer not seen before uses its own uptime and position as previous values and
            // counts as not previously down.
            if (previous == null) {
                previousUptime = pointer.uptime
                previousPosition = pointer.position
                previousDown = false
            } else {
                // The stored screen position is converted to local coordinates, so that the
                // previous and current positions are compared in the same space.
                previousPosition = positionCalculator.screenToLocal(previous.screenPosition)
                previousUptime = previous.uptime
                previousDown = previous.down
            }
            changes.put(
                PointerChange(
                    pointer.id,
                    pointer.uptime,
                    pointer.position,
                    pointer.down,
                    pointer.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    pointer.type,
                    pointer.historical,
                    pointer.scrollDelta,
                    pointer.originalEventPosition,
                ),
                pointer.id,
            )
            // Only pointers still down are remembered, and lifted pointers are dropped. As a
            // result, a later pointer with the same id starts fresh.
            if (pointer.down) {
                previousPointers.put(
                    PreviousPointer(
                        pointer.uptime,
                        pointer.positionOnScreen,
                        pointer.down,
                    ),
                    pointer.id,
                )
            } else {
                previousPointers.remove(pointer.id)
            }
        }
        return PointerEventResult(changes, data)
    }
}
