/*
 * Collects unrelated static helpers in the companion of an abstract class whose instances only
 * declare two radius accessors. The helpers fall into groups: forwarding calls to an l9.e_2 logger
 * with mask-controlled defaults, mapping consent records, message-action DTOs, image and alignment
 * models into app types, converting dates and times in the default zone, and parsing JSON that
 * rethrows failures as JsonParseException. The composable functions for the generation bottom bar,
 * the onboarding screen and pager, the two surfaces and the component renderer each cast their
 * composer to q. They read the view model, theme and strings through composerImpl.k from AppLocals
 * and ThemeLocals. The mutable shared state touched here includes the two cached loader fields,
 * guarded by the AppUtils class lock, and the query pool in H3.C_2.i, guarded by its own monitor.
 */
package app.util2

import C.H0_2
import C1.e0_2
import Gc.s_2
import I0.o0_2
import M.t_2
import P.f0_2
import P.s1_2
import P.t0_2
import P.t1_2
import P.u1_2
import P.v1_2
import Vd.G0_2
import Vd.G_2
import Vd.J_2
import Vj.c0_2
import W.I_2
import W.S_2
import W.T0_2
import W.U0_2
import W.X_2
import W.h0_2
import W.q
import W.y_2
import Ze.n0_2
import app.analytics.AnalyticsTracker
import app.events2.FeedbackEvent
import app.events2.FeedbackType
import analytics.OperationFailedEvent
import analytics.OperationFailureReason
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.model.B_2
import app.ui.model.D_2
import app.ui.model.i0_2
import app.ui.model.k0_2
import app.ui.model.o_2
import app.ui.model.v_2
import app.message.B0_2
import app.message.D0_2
import app.message.g0_2
import app.message.j0_2
import app.message.m0_2
import app.message.p0_2
import app.message.s0_2
import app.message.v0_2
import app.message.w0_2
import app.message.y0_2
import app.message.z0_2
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.usercentrics.sdk.UsercentricsConsentHistoryEntry
import com.usercentrics.sdk.UsercentricsServiceConsent
import components.AppButtons
import components.ButtonColorDefaults
import components.ButtonDefaults
import app.stubs.n_2
import generation.BottomBarState
import generation.GenerationStatus
import generation.GenerationViewModel
import generation.SavedImageState
import io.flutter.plugins.firebase.crashlytics.FlutterError
import java.io.Serializable
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mc.l_2
import mc.m_2
import navigation.Navigator
import app.util2.e_2
import onboarding.ChoicePage
import onboarding.FlowStates
import onboarding.OnboardingComponents
import onboarding.OnboardingPage
import app.onboarding.OnboardingState
import operation.Operation
import operation.OperationFailure
import p0.V_2
import p0.x_2
import app.model2.w_2
import app.core3.p_2
import session.SessionInfo
import strings.AppStrings
import theme.AppTheme
import theme.ThemeLocals
import ui.AppLocals
import w.l0_2
import x.u_2
import yi.F_2

abstract class AppUtils {

    companion object {
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * Holds the thread whose context class loader is read. Once the search in
         * getDynamiteClassLoader stores a non-null thread here, later calls reuse it and skip the
         * thread-group walk.
         */
        @JvmField
        var dynamiteThread: Thread? = null

        /**
         * Forwards to l9.e_2.b, always passing false and null as its last two arguments. The mask
         * works like a defaults bitmask: when bit 8 is set the throwable is dropped, so mask 8
         * logs without a stack trace even if one is passed. A logger that is not an l9.e_2 throws
         * ClassCastException.
         */
        @JvmStatic
        fun logToTargets(
            logger: W8.c_2,
            level: Int,
            targets: List<*>,
            messageBuilder: () -> String,
            throwable: Throwable?,
            mask: Int
        ) {
            val actualThrowable = if ((mask and 8) != 0) null else throwable
            (logger as l9.e_2).b(level, targets, messageBuilder, actualThrowable, false, null)
        }

        /**
         * The event builder runs only after the sampling check passes and the logger's core
         * returns a "rum" feature, so unsampled calls never construct an event. A null core or a
         * missing feature drops the call with no error.
         */
        @JvmStatic
        fun logApiUsage(logger: W8.c_2, eventBuilder: () -> J9.a_2) {
            val sdkLogger = logger as l9.e_2
            // Usage events are sampled at 15 percent
            if (t_2(15.0f).o(F_2.a)) {
                val core = sdkLogger.b
                if (core != null) {
                    val rumFeature: n_2? = core.t("rum")
                    if (rumFeature != null) {
                        val event = eventBuilder()
                        val properties = event.a
                        // The 15 recorded on the event's properties matches the rate used in the
                        // sampling check above, so consumers of the event can scale its counts.
                        // Changing one number without the other makes the recorded rate disagree
                        // with the rate actually applied.
                        val samplingRate = 15.0f
                        properties.put(com.adjust.sdk.network.a_2.i(2), samplingRate)
                        rumFeature.a(event)
                    }
                }
            }
        }

        /**
         * Passes the sampling rate through unchanged and does no sampling of its own, unlike
         * logApiUsage.
         */
        @JvmStatic
        fun logMetric(logger: W8.c_2, messageBuilder: () -> String, properties: Map<String, Any?>, samplingRate: Float) {
            (logger as l9.e_2).c(messageBuilder, properties, samplingRate, null)
        }

        /**
         * Returns a new typeface whose weight is shifted by the system font weight adjustment. It
         * returns null when no change applies: below API 31, when the adjustment is undefined
         * (Int.MAX_VALUE) or zero, or when no typeface is given. Callers must fall back to the
         * original typeface on null.
         */
        @JvmStatic
        fun createAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null
            ) {
                val weight = typeface.weight
                // The sum is clamped to the weight range 1..1000. Weight 400 with an adjustment of
                // 300 gives 700, while weight 900 with the same adjustment gives 1200, which is
                // clamped to 1000. The italic flag is copied from the source typeface.
                return Typeface.create(
                    typeface, (configuration.fontWeightAdjustment + weight).coerceIn(1, 1000),
                    typeface.isItalic
                )
            }
            return null
        }

        /**
         * Wraps the delegate at most once. An argument that is already an mc.n_2 or an m_2 comes
         * back unchanged, so repeated calls never stack wrappers. A Serializable delegate is
         * passed to the m_2 constructor; any other delegate is stored in field a of a new mc.n_2.
         */
        @JvmStatic
        fun memoize(delegate: l_2): l_2 {
            if (delegate !is mc.n_2 && delegate !is m_2) {
                val memoized: l_2
                if (delegate is Serializable) {
                    memoized = m_2(delegate)
                } else {
                    val supplier = mc.n_2()
                    memoized = supplier
                    supplier.a = delegate
                }
                return memoized
            }
            return delegate
        }

        @JvmStatic
        fun setAccessibilityLabel(view: View, label: String?) {
            // The label is passed to lk.a_2 as given, null included; no check happens here.
            e0_2.n(view, lk.a_2(label, 1))
        }

        /**
         * Calls the channel's w with Long.MAX_VALUE and the continuation, and returns that result
         * as is. Because the function takes a Continuation and returns Any?, the result may be the
         * coroutine suspension marker rather than a value. Channels other than
         * io.ktor.utils.io.n_2 throw ClassCastException at the cast.
         */
        @JvmStatic
        fun readRemaining(channel: io.ktor.utils.io.r_2, continuation: Continuation<Any?>): Any? {
            return (channel as io.ktor.utils.io.n_2).w(Long.MAX_VALUE, continuation)
        }

        /**
         * Logs the counts of recorded and dropped on-demand fatal events, then passes the error,
         * wrapped with core in A2.p_2 under tag 11, to core.p.a.a. Both counters are read before
         * that hand-off, so they show the state before this error. Both counter fields must hold
         * AtomicInteger instances, or the casts throw.
         */
        @JvmStatic
        fun recordFatalException(error: FlutterError) {
            val core: s_2 = Cc.c_2.a().a
            val counter: p_2 = core.c
            val recordedMessage = "Recorded on-demand fatal events: " + (counter.a as AtomicInteger).get()
            // Level 3 is Log.DEBUG, so each message is written only when debug logging is enabled
            // for the FirebaseCrashlytics tag. The message strings are built whether or not they
            // are logged.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", recordedMessage, null)
            }
            val droppedMessage = "Dropped on-demand fatal events: " + (counter.b as AtomicInteger).get()
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", droppedMessage, null)
            }
            core.p.a.a(A2.p_2(11, core, error))
        }

        /**
         * Builds a NEGATIVE feedback event that carries the current session id from the view
         * model's session state. The casts require session.value to be a SessionInfo and tracker
         * to be an AnalyticsTracker; a null session value fails the cast and nothing is tracked.
         */
        @JvmStatic
        fun trackNegativeEvent(viewModel: GenerationViewModel, code: Int, message: String) {
            val session = viewModel.session.value as SessionInfo
            val type = FeedbackType.NEGATIVE
            val sessionId = session.sessionId
            val event = FeedbackEvent(type, code, message, sessionId)
            (viewModel.tracker as AnalyticsTracker).track(event)
        }

        /**
         * Maps a failure to its reason by ordinal, not by name, so the result depends on the
         * declaration order of OperationFailure. Reordering or inserting constants there changes
         * which reason is reported without any compile error. An ordinal above 6 throws
         * NoWhenBranchMatchedException before anything is tracked.
         */
        @JvmStatic
        fun trackOperationFailure(tracker: AnalyticsTracker, operation: Operation, failure: OperationFailure) {
            val operationId = operation.id()
            val reason = when (failure.ordinal) {
                0 -> OperationFailureReason.PREPARE_PHOTO_FAILED
                1 -> OperationFailureReason.UPLOAD_PHOTO_FAILED
                2 -> OperationFailureReason.START_OPERATION_FAILED
                3 -> OperationFailureReason.OPERATION_FAILED
                4 -> OperationFailureReason.OPERATION_ABORTED_FAILED
                5 -> OperationFailureReason.OPERATION_TIMEOUT_FAILED
                6 -> OperationFailureReason.DOWNLOAD_RESULT_FAILED
                else -> throw NoWhenBranchMatchedException()
            }
            tracker.track(OperationFailedEvent(operationId, reason))
        }

        /**
         * Flattens a consent into a map with eight keys. The type entry holds the enum name, or
         * null when the consent has no type. Each history entry becomes its own map with the keys
         * status, timestampInMillis and type, kept in the consent's order. An empty history gives
         * an empty list under "history", never a missing key.
         */
        @JvmStatic
        fun serviceConsentToMap(consent: UsercentricsServiceConsent): Any {
            val templateId = "templateId" to consent.a
            val status = "status" to consent.b
            val consentType: n0_2? = consent.d
            val type = "type" to consentType?.name
            val version = "version" to consent.f
            val dataProcessor = "dataProcessor" to consent.e
            val isEssential = "isEssential" to consent.g
            val history = consent.c.map { entry: UsercentricsConsentHistoryEntry ->
                mapOf(
                    "status" to entry.a,
                    "timestampInMillis" to entry.c,
                    "type" to entry.b.name
                )
            }
            val historyPair = "history" to history
            val category = "category" to consent.h
            return mapOf(templateId, status, type, version, dataProcessor, isEssential, historyPair, category)
        }

        /**
         * Rethrows only VirtualMachineError (which includes OutOfMemoryError), ThreadDeath and
         * LinkageError. Any other throwable returns normally, so a catch block can call this first
         * and then handle whatever remains.
         */
        @JvmStatic
        fun throwIfFatal(error: Throwable) {
            if (error is VirtualMachineError) {
                throw error
            }
            if (error is ThreadDeath) {
                throw error
            }
            if (error is LinkageError) {
                throw error
            }
        }

        /**
         * Picks a 24-hour or a 12-hour pattern, and neither pattern pads the hour. For 21:05,
         * "H:mm" gives 21:05 and "h:mm a" gives 9:05 followed by the locale's day-period text,
         * such as PM in English. A new formatter is built on every call.
         */
        @JvmStatic
        fun formatTime(time: LocalDateTime, locale: Locale, is24Hour: Boolean): String {
            val formatted = DateTimeFormatter.ofPattern(if (is24Hour) "H:mm" else "h:mm a", locale).format(time)
            return formatted
        }

        /**
         * Finds, by linear scan, the D0_2 constant whose value equals dto.b, then builds the
         * matching message-action subtype. An unknown or null type string gives branch -1 and a
         * null result, so callers must handle unsupported action types. Missing text, uri, icon
         * URL and metadata are replaced by empty strings or an empty map rather than rejected.
         */
        @JvmStatic
        fun toMessageAction(dto: c0_2): w0_2? {
            val typeValue = dto.b
            var matchedType: D0_2? = null
            for (candidate in D0_2.values()) {
                if (candidate.`getValue$zendesk_conversationkit_conversationkit_android`() == typeValue) {
                    matchedType = candidate
                    break
                }
            }
            // The z0_2 switch table turns the matched constant's ordinal into the branch numbers 1
            // to 7 used below. Any other branch value throws NoWhenBranchMatchedException.
            val branch = if (matchedType == null) -1 else z0_2.`$SwitchMap$bk$D0_2`[matchedType.ordinal]
            val emptyMetadata = emptyMap<String, Any>()
            val iconUrl = dto.h
            val id = dto.a
            val isDefault = dto.e
            val uri = dto.d
            val text = dto.c
            val metadata = dto.i
            return when (branch) {
                -1 -> null
                // The amount defaults to 0 and dto.k to an empty string. Only the exact string
                // "paid" selects PAID; null, any other casing or any other text gives OFFERED.
                1 -> {
                    val amount = dto.j
                    bk.c0_2(
                        dto.a,
                        metadata ?: emptyMetadata,
                        text ?: "",
                        uri ?: "",
                        amount ?: 0L,
                        dto.k ?: "",
                        if (dto.l == "paid") y0_2.PAID else y0_2.OFFERED
                    )
                }
                // A missing isDefault becomes false here. The id comes straight from dto.a, with
                // no default.
                2 -> g0_2(dto.a, text ?: "", isDefault ?: false, uri ?: "", metadata ?: emptyMetadata)
                3 -> j0_2(id, text ?: "", metadata ?: emptyMetadata)
                // This branch always passes false as the third argument, whatever dto.e holds,
                // unlike branch 2, which passes isDefault.
                4 -> m0_2(dto.a, text ?: "", false, iconUrl ?: "", metadata ?: emptyMetadata)
                // dto.f is passed on without a default, so it may arrive as null, unlike the
                // neighbouring text and icon fields.
                5 -> p0_2(dto.a, text ?: "", dto.f, iconUrl ?: "", metadata ?: emptyMetadata)
                6 -> s0_2(id, metadata ?: emptyMetadata)
                7 -> {
                    // dto.n is upper-cased with Locale.ROOT, so the lookup does not depend on the
                    // device locale, for example the Turkish dotless i. A missing value selects
                    // FULL. A value that matches no B0_2 name makes valueOf throw
                    // IllegalArgumentException, so an unknown size fails the whole conversion
                    // instead of returning null.
                    val sizeName = dto.n?.uppercase(Locale.ROOT) ?: B0_2.FULL.toString()
                    val size = B0_2.valueOf(sizeName)
                    v0_2(
                        dto.a,
                        metadata ?: emptyMetadata,
                        text ?: "",
                        uri ?: "",
                        dto.g ?: "",
                        isDefault ?: false,
                        dto.m ?: false,
                        size
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Builds a container whose children are an image component followed by the given child.
         * The image gets its own property model: weight 0, accessibility semantics when the image
         * has an accessibility model, and the u, v, w and x values copied from the outer modifier
         * model; the other slots are null. The outer model styles the container itself, while
         * containerProperties, items and index go only to the image component.
         */
        @JvmStatic
        fun createImageComponentModel(
            child: be.m0_2,
            modifierPropertiesUiModel: B_2,
            imageModel: Vd.e_2,
            containerProperties: B_2,
            items: ArrayList<*>,
            index: Int,
            isDarkMode: Boolean
        ): o_2 {
            var url: String? = null
            val accessibility: G0_2? = imageModel.a
            val semantics: i0_2?
            if (accessibility != null) {
                val label = accessibility.a
                val hint = accessibility.b
                semantics = i0_2(label, hint)
            } else {
                semantics = null
            }
            val weight = 0.0f
            val u = modifierPropertiesUiModel.u
            val v = modifierPropertiesUiModel.v
            val w = modifierPropertiesUiModel.w
            val x = modifierPropertiesUiModel.x
            val imageProperties = B_2(
                weight, null, null, null, null, null, null, null, null, null, null, null, null, null, null, semantics,
                null, null, true, null, u, v, w, x, null, null, null, null, null
            )
            val imageModifiers = listOf(be.d_2(imageProperties))
            val imageSource = imageModel.b
            // Without an image source the URL stays null and becomes an empty string, and the
            // content scale and the alignment fall back to their defaults. isDarkMode has an
            // effect only when a source exists.
            if (imageSource != null) {
                url = Gj.d_2.J(imageSource.a, isDarkMode)
            }
            val resolvedUrl = url ?: ""
            val scaleType = imageSource?.c
            // The default F0.i.b is the same value that toContentScale returns for Vd.b_2.l.
            val contentScale: F0.j = if (scaleType != null) toContentScale(scaleType) else F0.i.b
            val alignmentModel = imageSource?.b
            val alignment: i0.g_2 = if (alignmentModel != null) yj.b_2.P(alignmentModel) else i0.b_2.a
            val imageComponent = be.z_2(imageModifiers, resolvedUrl, null, contentScale, alignment, containerProperties, items, index, 4)
            val containerModifiers = listOf(be.d_2(modifierPropertiesUiModel))
            // The image is listed before the child, so it is the first child of the container. The
            // single arrangement is D_2.Auto.
            val children = zi.r_2.B(arrayOf<be.m0_2>(imageComponent, child))
            val arrangements = listOf(D_2.Auto)
            return o_2(containerModifiers, null, arrangements, false, children, null, null, 0)
        }

        /**
         * Maps the three known scale types: j to F0.i.e, k to F0.i.a and l to F0.i.b. Any other
         * value throws NoWhenBranchMatchedException, so a new scale type needs a branch here
         * before it reaches this function.
         */
        @JvmStatic
        fun toContentScale(scaleType: Vd.d_2): F0.j {
            val contentScale: F0.j
            if (scaleType.equals(Vd.b_2.j)) {
                contentScale = F0.i.e
            } else if (scaleType.equals(Vd.b_2.k)) {
                contentScale = F0.i.a
            } else {
                if (!scaleType.equals(Vd.b_2.l)) {
                    throw NoWhenBranchMatchedException()
                }
                contentScale = F0.i.b
            }
            return contentScale
        }

        /**
         * Converts epoch seconds to wall-clock time in the device's default zone at the time of
         * the call. The fraction is cut off by toLong, which truncates toward zero: 12.9 becomes
         * 12 and -1.5 becomes -1, and NaN becomes 0. A null input gives null.
         */
        @JvmStatic
        fun toLocalDateTime(epochSeconds: Double?): LocalDateTime? {
            val zone = ZoneId.systemDefault()
            val time: LocalDateTime?
            if (epochSeconds != null) {
                time = Instant.ofEpochSecond(epochSeconds.toLong()).atZone(zone).toLocalDateTime()
            } else {
                time = null
            }
            return time
        }

        /**
         * Reverses toLocalDateTime in the default zone and returns milliseconds. In a
         * daylight-saving gap, atZone moves the local time forward by the length of the gap; in an
         * overlap it picks the earlier offset. A round trip through such a local time can
         * therefore shift it.
         */
        @JvmStatic
        fun toEpochMillis(time: LocalDateTime): Long {
            val zone = ZoneId.systemDefault()
            return time.atZone(zone).toInstant().toEpochMilli()
        }

        /**
         * Returns the context class loader of a thread named GmsDynamite in a thread group named
         * dynamiteLoader under the main thread's group, and creates the group and the thread when
         * absent. The whole lookup runs under the AppUtils class lock. A non-null loader is cached
         * in dynamiteClassLoader; a null loader is not, so the next call tries again.
         */
        @JvmStatic
        fun getDynamiteClassLoader(): ClassLoader? {
            synchronized(AppUtils::class.java) {
                if (dynamiteClassLoader == null) {
                    var thread = dynamiteThread
                    var loader: ClassLoader? = null
                    if (thread == null) {
                        // If the main thread has no thread group, the search is skipped and thread
                        // stays null.
                        val mainGroup = Looper.getMainLooper().thread.threadGroup
                        if (mainGroup == null) {
                            thread = null
                        } else {
                            // Locking on Void::class.java makes this enumeration run one at a time
                            // with any other code that takes the same lock.
                            synchronized(Void::class.java) {
                                try {
                                    val groupCount = mainGroup.activeGroupCount()
                                    val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                    mainGroup.enumerate(groups)
                                    var loaderGroup: ThreadGroup? = null
                                    // The first group named dynamiteLoader wins; any later group
                                    // with the same name is ignored.
                                    for (index in 0 until groupCount) {
                                        val group = groups[index]!!
                                        if ("dynamiteLoader" == group.name) {
                                            loaderGroup = group
                                            break
                                        }
                                    }
                                    if (loaderGroup == null) {
                                        // When no group matches, a new one is created as a child
                                        // of the main group, so later searches find it by name.
                                        loaderGroup = ThreadGroup(mainGroup, "dynamiteLoader")
                                    }
                                    val threadCount = loaderGroup.activeCount()
                                    val threads = arrayOfNulls<Thread>(threadCount)
                                    loaderGroup.enumerate(threads)
                                    var found: Thread? = null
                                    // As with the groups, the first thread named GmsDynamite is
                                    // used.
                                    for (index in 0 until threadCount) {
                                        val candidate = threads[index]!!
                                        if ("GmsDynamite" == candidate.name) {
                                            found = candidate
                                            break
                                        }
                                    }
                                    thread = found
                                    if (found == null) {
                                        // Keeps the created thread even if starting it fails
                                        val created = e_2(loaderGroup, "GmsDynamite")
                                        thread = created
                                        // The created thread's context class loader is set to null
                                        // before start. The loader read below is therefore null
                                        // unless it is set on the thread later; in that case a
                                        // later call reads it, because a null loader is not
                                        // cached.
                                        created.contextClassLoader = null
                                        created.start()
                                    }
                                } catch (e: SecurityException) {
                                    // A SecurityException during enumeration is logged. thread
                                    // keeps whatever value it had when the exception was thrown,
                                    // which may still be null.
                                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                                }
                            }
                        }
                        // The search result is stored even when null. A null result means the next
                        // call repeats the search.
                        dynamiteThread = thread
                    }
                    val loaderThread = thread
                    if (loaderThread != null) {
                        // The loader is read while holding the thread's monitor. A
                        // SecurityException here is logged and leaves loader null, so nothing is
                        // cached.
                        synchronized(loaderThread) {
                            try {
                                loader = dynamiteThread!!.contextClassLoader
                            } catch (e: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                            }
                        }
                    }
                    dynamiteClassLoader = loader
                }
                return dynamiteClassLoader
            }
        }

        /**
         * Renders the bottom bar in one of three states: GENERATION_LOADING while the view model's
         * status is LOADING, LAST_IMAGE_SAVED when the remembered saved flag is true, and IDLE
         * otherwise. The state goes through w.p0_2.c under the label "bottomState" into w_2.b,
         * along with content built by o7.d_2 from the modifiers, strings, theme, dimensions, click
         * handler, saved images and view model.
         */
        @JvmStatic
        fun GenerationBottomBar(modifier: i0.o_2, hazeState: Lg.f_2, onClick: () -> Unit, composer: W.m_2, changed: Int) {
            val composerImpl = composer as q
            composerImpl.T(-783601664)
            // Each parameter has a two-bit slot in dirty: modifier uses 2 and 4, hazeState 16 and
            // 32, onClick 128 and 256. A slot the caller left at zero is filled by asking the
            // composer: 4, 32 or 256 when f or h returns true, and otherwise 2, 16 or 128.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(hazeState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 256 else 128)
            }
            // The body is skipped only when every slot holds its low value and bit 0 is clear,
            // that is 2 + 16 + 128 = 146 under mask 0x93, and y() also returns true.
            if ((dirty and 0x93) == 146 && composerImpl.y()) {
                composerImpl.L()
            } else {
                val viewModel = composerImpl.k(AppLocals.viewModel) as GenerationViewModel
                val theme = composerImpl.k(ThemeLocals.theme) as AppTheme
                val strings = composerImpl.k(AppLocals.strings) as AppStrings
                val status: T0_2 = viewModel.status
                val savedImage: X_2 = FlowStates.collectAsState(viewModel.imageStore.images(), composerImpl)
                val baseModifier = i0.l_2.a
                val wrappedModifier = androidx.compose.foundation.layout.c_2.s(baseModifier, null, 3)
                val dimensions = ButtonDefaults.bottomBarDimensions(composerImpl)
                // The scrim is the theme background at alpha 0.4. The haze style built from it is
                // kept in the slot until e(scrimColor) reports a change or the slot is empty.
                val scrimColor = x_2.b(0.4f, theme.colors.background)
                val clippedModifier = xf.a_2.s(baseModifier, dimensions.shape)
                composerImpl.R(-515901114)
                val colorChanged = composerImpl.e(scrimColor)
                var rememberedStyle = composerImpl.H()
                if (colorChanged || rememberedStyle === W.l_2.a) {
                    rememberedStyle = o7.c_2(scrimColor)
                    composerImpl.b0(rememberedStyle)
                }
                @Suppress("UNCHECKED_CAST")
                val hazeStyle = rememberedStyle as Function1<Any?, Unit>
                composerImpl.p(false)
                val hazeModifier = dev.chrisbanes.haze.a_2.a(clippedModifier, hazeState, hazeStyle)
                composerImpl.R(-515891482)
                val bottomState: BottomBarState
                if (status.value == GenerationStatus.LOADING) {
                    bottomState = BottomBarState.GENERATION_LOADING
                } else {
                    // The saved-flag lookup sits inside its own R/p pair and is reached only when
                    // the status is not LOADING, so it is called only on that path.
                    composerImpl.R(-515884448)
                    val imageSaved = SavedImageState.rememberImageSaved(viewModel, composerImpl).value as Boolean
                    composerImpl.p(false)
                    bottomState = if (imageSaved) BottomBarState.LAST_IMAGE_SAVED else BottomBarState.IDLE
                }
                composerImpl.p(false)
                // ((dirty shl 3) and 0x70) moves the modifier slot from bits 2/4 to 16/32, because
                // modifier is the second argument of w_2.b. For example, a modifier slot of 4
                // becomes 32.
                w_2.b(
                    w.p0_2.c(bottomState, "bottomState", composerImpl, 48, 0), modifier, A5.d_2(26), null, null,
                    e0.c_2.c(
                        80447922, composerImpl,
                        o7.d_2(wrappedModifier, strings, theme, dimensions, onClick, hazeModifier, savedImage, viewModel)
                    ),
                    composerImpl, ((dirty shl 3) and 0x70) or 0x30180, 12
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                // scope.d receives an X6.a_2 built from the original modifier, hazeState, onClick
                // and changed, not from the computed dirty bits.
                scope.d = X6.a_2(modifier, hazeState, onClick, changed, 1)
            }
        }

        /**
         * Lays out the onboarding flow in a column: a page indicator, 32 of spacing, the pager
         * filling the remaining height, the continue button and 12 of spacing. OnboardingState and
         * its coroutine scope are remembered only while their slots are empty, so they survive
         * recomposition. The page-count lambda is rebuilt when the theme changes. The button shows
         * strings.next() until the last page, then strings.getStarted(), and is disabled on a
         * ChoicePage that has no selection.
         */
        @JvmStatic
        fun OnboardingScreen(modifier: i0.o_2, composer: W.m_2, changed: Int) {
            val composerImpl = composer as q
            composerImpl.T(2005785543)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            // Only the modifier slot is tracked here. Skipping needs (dirty and 3) == 2, meaning
            // the slot holds 2 and bit 0 is clear, and y() returns true.
            if ((dirty and 3) == 2 && composerImpl.y()) {
                composerImpl.L()
            } else {
                val viewModel = composerImpl.k(AppLocals.viewModel) as GenerationViewModel
                val navigator = composerImpl.k(AppLocals.navigator) as Navigator
                val themeLocal: U0_2 = ThemeLocals.theme
                val theme = composerImpl.k(themeLocal) as AppTheme
                val stringsLocal: U0_2 = AppLocals.strings
                val strings = composerImpl.k(stringsLocal) as AppStrings
                composerImpl.R(-1919298462)
                val stateTheme = composerImpl.k(themeLocal) as AppTheme
                val stateStrings = composerImpl.k(stringsLocal) as AppStrings
                composerImpl.R(-560252566)
                val themeChanged = composerImpl.f(stateTheme)
                var rememberedPageCount = composerImpl.H()
                val empty: S_2 = W.l_2.a
                // The page-count lambda from C4.j is rebuilt whenever f(stateTheme) returns true,
                // and is created once when the slot is empty.
                if (themeChanged || rememberedPageCount === empty) {
                    rememberedPageCount = C4.j(stateTheme, 11)
                    composerImpl.b0(rememberedPageCount)
                }
                @Suppress("UNCHECKED_CAST")
                val pageCount = rememberedPageCount as () -> Int
                composerImpl.p(false)
                // The pager starts at page 0 and takes its page count from the remembered lambda.
                val pagerState = G.O_2.b(0, pageCount, composerImpl, 3)
                var rememberedScope = composerImpl.H()
                if (rememberedScope === empty) {
                    val compositionScope = I_2.g(composerImpl)
                    val holder = W.x_2(compositionScope)
                    composerImpl.b0(holder)
                    rememberedScope = holder
                }
                val coroutineScope = (rememberedScope as W.x_2).a
                composerImpl.R(-560247820)
                var rememberedState = composerImpl.H()
                // OnboardingState is created only when its slot is empty, so later changes to the
                // theme or the strings do not rebuild it. Its images and texts stay the ones read
                // on first composition.
                if (rememberedState === empty) {
                    rememberedState = OnboardingState(stateTheme.onboardingImages, stateStrings.onboardingTexts(), pagerState, coroutineScope)
                    composerImpl.b0(rememberedState)
                }
                val state = rememberedState as OnboardingState
                composerImpl.p(false)
                composerImpl.p(false)
                val horizontalPadding = 16f
                composerImpl.R(1179905982)
                val backChanged = composerImpl.f(state) or composerImpl.f(viewModel)
                var rememberedBack = composerImpl.H()
                // The back handler from T6.c_2 is rebuilt when f reports a change in state or
                // viewModel.
                if (backChanged || rememberedBack === empty) {
                    rememberedBack = T6.c_2(state, viewModel, 0)
                    composerImpl.b0(rememberedBack)
                }
                @Suppress("UNCHECKED_CAST")
                val onBack = rememberedBack as () -> Unit
                composerImpl.p(false)
                xf.a_2.b(false, onBack, composerImpl, 0, 1)
                val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, theme.colors.background, p0.O_2.a)
                val paddedModifier = H0_2.a(backgroundModifier, C.e_2.e(composerImpl).e)
                val horizontalAlignment = i0.b_2.n
                val measurePolicy = C.B_2.a(C.m_2.c, horizontalAlignment, composerImpl, 48)
                val compositeKeyHash = composerImpl.P
                val localMap: h0_2 = composerImpl.m()
                val materializedModifier = i0.a_2.d(composerImpl, paddedModifier)
                val nodeConstructor = H0.j.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.e0()
                }
                W.d_2.N(H0.j.f, composerImpl, measurePolicy)
                W.d_2.N(H0.j.e, composerImpl, localMap)
                val setCompositeKeyHash = H0.j.g
                // The composite key hash is written when O is true or the value returned by H()
                // differs from P. The other three values are always passed through W.d_2.N, in
                // this order.
                if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                    v.a_2.l(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                W.d_2.N(H0.j.d, composerImpl, materializedModifier)
                val base = i0.l_2.a
                OnboardingComponents.pageIndicator(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.m(base, horizontalPadding, 0.0f, 2), 1.0f
                    ), state, composerImpl, 6
                )
                C.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.e(base, 32f))
                OnboardingPager(C.D_2.a(androidx.compose.foundation.layout.c_2.d(base, 1.0f), 1.0f), state, composerImpl, 0)
                val buttonModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f), horizontalPadding, 0.0f, 2
                )
                // pages.last() throws on an empty list, so the state must hold at least one page.
                // The label switches to getStarted only when the current page equals the last
                // page.
                val buttonText = if (state.currentPage.value != state.pages.last()) strings.next() else strings.getStarted()
                val buttonColors = ButtonColorDefaults.primary(theme, composerImpl)
                val buttonDimensions = ButtonDefaults.dimensions(0.0f, 0.0f, composerImpl, 63)
                composerImpl.R(-138680115)
                val currentPageState = state.currentPage
                val currentPage = currentPageState.value as OnboardingPage
                val selectionState = state.hasSelection
                val hasSelection = selectionState.value as Boolean
                composerImpl.R(-1770218074)
                val enabledChanged = composerImpl.f(currentPage) or composerImpl.g(hasSelection)
                var rememberedEnabled = composerImpl.H()
                if (enabledChanged || rememberedEnabled === empty) {
                    // The result is true for any page that is not a ChoicePage, and for a
                    // ChoicePage only when hasSelection is true. It is rebuilt when f(currentPage)
                    // or g(hasSelection) reports a change.
                    rememberedEnabled = W.d_2.G(
                        currentPageState.value !is ChoicePage || selectionState.value as Boolean, S_2.f
                    )
                    composerImpl.b0(rememberedEnabled)
                }
                val enabledState: T0_2 = rememberedEnabled as X_2
                composerImpl.p(false)
                composerImpl.p(false)
                val enabled = enabledState.value as Boolean
                composerImpl.R(-697736688)
                val clickChanged = composerImpl.f(state) or composerImpl.f(viewModel) or composerImpl.f(navigator)
                var rememberedClick = composerImpl.H()
                // The continue handler from B7.f_2 captures state, viewModel and navigator, and is
                // rebuilt when any of the three reports a change.
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = B7.f_2(state, viewModel, navigator, 4)
                    composerImpl.b0(rememberedClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onContinue = rememberedClick as () -> Unit
                composerImpl.p(false)
                AppButtons.primaryButton(
                    buttonModifier, null, null, null, enabled, false, buttonText, buttonColors, buttonDimensions,
                    onContinue, composerImpl, 6, 46
                )
                C.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.e(base, 12f))
                composerImpl.p(true)
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = J6.l_2(modifier, changed, 5)
            }
        }

        /**
         * Places two children in a single box: s1.e_2.j bound to state.pagerState, then w_2.b
         * driven by a transition on state.currentPage labelled onboardingState. Both the
         * content-key lambda and the content come from state, so this function relies on the
         * caller's OnboardingState for everything it shows.
         */
        @JvmStatic
        fun OnboardingPager(modifier: i0.o_2, state: OnboardingState, composer: W.m_2, changed: Int) {
            val composerImpl = composer as q
            composerImpl.T(-437312923)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(state)) 32 else 16)
            }
            // Skipping needs the modifier and state slots at 2 and 16 with bit 0 clear, which is 2
            // + 16 = 18 under mask 0x13, and y() returning true.
            if ((dirty and 0x13) == 18 && composerImpl.y()) {
                composerImpl.L()
            } else {
                val transition: l0_2 = w.p0_2.c(state.currentPage.value, "onboardingState", composerImpl, 48, 0)
                val measurePolicy = C.t_2.e(i0.b_2.a, false)
                val compositeKeyHash = composerImpl.P
                val localMap: h0_2 = composerImpl.m()
                val materializedModifier = i0.a_2.d(composerImpl, modifier)
                val nodeConstructor = H0.j.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.e0()
                }
                W.d_2.N(H0.j.f, composerImpl, measurePolicy)
                W.d_2.N(H0.j.e, composerImpl, localMap)
                val setCompositeKeyHash = H0.j.g
                if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                    v.a_2.l(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                W.d_2.N(H0.j.d, composerImpl, materializedModifier)
                val pagerModifier = OnboardingComponents.pageModifier(i0.l_2.a, 0.0f)
                s1.e_2.j(
                    state.pagerState, pagerModifier, null, null, 0, 0.0f, null, null, false, false, null, null, null,
                    composerImpl, 48, 3072
                )
                composerImpl.R(1619875262)
                // True when the state slot holds 32, set either by f above or by the caller's
                // changed bits. In that case the key lambda is rebuilt for the new state.
                val stateChanged = (dirty and 0x70) == 32
                var rememberedKey = composerImpl.H()
                if (stateChanged || rememberedKey === W.l_2.a) {
                    rememberedKey = B7.c_2(state, 6)
                    composerImpl.b0(rememberedKey)
                }
                @Suppress("UNCHECKED_CAST")
                val contentKey = rememberedKey as Function1<Any?, Any?>
                composerImpl.p(false)
                w_2.b(
                    transition, modifier, contentKey, null, null,
                    e0.c_2.c(-1299983426, composerImpl, T6.e_2(state, 0)), composerImpl,
                    ((dirty shl 3) and 0x70) or 0x30000, 12
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = T6.d_2(modifier, state, changed, 0)
            }
        }

        /**
         * Draws the content on a shaped, coloured surface and provides contentColor and the
         * accumulated elevation to it. Bit 2 of defaults replaces shape with p0.O_2.a, and bit
         * 0x20 replaces elevation with 0. The border is always taken as passed.
         */
        @JvmStatic
        fun Surface(
            modifier: i0.o_2,
            shape: V_2,
            color: Long,
            contentColor: Long,
            border: u_2?,
            elevation: Float,
            content: e0.b_2,
            composer: W.m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as q
            composerImpl.T(1412203386)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            val shapeDefault = defaults and 2
            var actualShape = shape
            if (shapeDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(shape)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.e(color)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.e(contentColor)) 2048 else 1024)
            }
            // The border slot is filled with 0x6000 without asking the composer, so the skip test
            // always sees the border slot as matching. A changed border alone does not stop
            // skipping.
            var dirtyWithBorder = dirty or 0x6000
            val elevationDefault = defaults and 0x20
            if (elevationDefault != 0) {
                // A defaulted elevation fills its slot with 0x30000 in the same way, so
                // c(elevation) is consulted only when elevation is passed explicitly.
                dirtyWithBorder = 0x36000 or dirty
            } else if ((0x30000 and changed) == 0) {
                dirtyWithBorder = dirtyWithBorder or (if (composerImpl.c(elevation)) 131072 else 65536)
            }
            var actualElevation = elevation
            val actualBorder: u_2?
            val finalDirty = if ((0x180000 and changed) == 0) {
                dirtyWithBorder or (if (composerImpl.h(content)) 1048576 else 524288)
            } else {
                dirtyWithBorder
            }
            // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288: every slot at its low value
            // with bit 0 clear. Together with y() returning true, this skips the body.
            if ((finalDirty and 0x92493) == 599186 && composerImpl.y()) {
                composerImpl.L()
                actualBorder = border
            } else {
                composerImpl.N()
                // When bit 0 of changed is set and x() is false, the defaults are not applied
                // again, and the incoming shape and elevation stay as passed.
                if ((changed and 1) != 0 && !composerImpl.x()) {
                    composerImpl.L()
                    actualBorder = border
                } else {
                    if (shapeDefault != 0) {
                        actualShape = p0.O_2.a
                    }
                    actualBorder = border
                    if (elevationDefault != 0) {
                        actualElevation = 0f
                    }
                }
                composerImpl.q()
                val elevationLocal: y_2 = P.D0_2.b
                // Elevation adds up. An ambient value of 2 and an elevation of 4 provide 6 to the
                // content, and s1_2 receives both 6 and the surface's own 4.
                val absoluteElevation = (composerImpl.k(elevationLocal) as c1.e_2).a + actualElevation
                val providedValues = arrayOf<W.l0_2>(
                    P.m0_2.a.a(x_2(contentColor)),
                    elevationLocal.a(c1.e_2(absoluteElevation))
                )
                W.d_2.b(
                    providedValues,
                    e0.c_2.c(
                        -1822160838, composerImpl,
                        s1_2(modifier, actualShape, color, absoluteElevation, actualBorder, actualElevation, content, 0)
                    ),
                    composerImpl, 56
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                // The restart lambda gets the resolved shape and elevation together with the
                // original defaults mask, so a later run applies the same defaults again.
                scope.d = t1_2(modifier, actualShape, color, contentColor, actualBorder, actualElevation, content, changed, defaults)
            }
        }

        /**
         * Works like Surface but takes a click handler, an enabled flag and an interaction source.
         * There is no defaults mask, and all ten arguments, border and interactionSource included,
         * fill their own two-bit slots.
         */
        @JvmStatic
        fun ClickableSurface(
            onClick: () -> Unit,
            modifier: i0.o_2,
            enabled: Boolean,
            shape: V_2,
            color: Long,
            contentColor: Long,
            border: u_2?,
            elevation: Float,
            interactionSource: B.l_2,
            content: e0.b_2,
            composer: W.m_2,
            changed: Int
        ) {
            val composerImpl = composer as q
            composerImpl.T(1560876237)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.e(color)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.e(contentColor)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(border)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.c(elevation)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(interactionSource)) 67108864 else 33554432)
            }
            val finalDirty = if ((0x30000000 and changed) == 0) {
                dirty or (if (composerImpl.h(content)) 536870912 else 268435456)
            } else {
                dirty
            }
            // 306783378 is 0x12492492, the low bit of each of the ten slots with bit 0 clear.
            if ((finalDirty and 0x12492493) == 306783378 && composerImpl.y()) {
                composerImpl.L()
            } else {
                composerImpl.N()
                // With no defaults to apply again, both paths go on to the same elevation and
                // content-colour setup.
                if ((changed and 1) != 0 && !composerImpl.x()) {
                    composerImpl.L()
                }
                composerImpl.q()
                val elevationLocal: y_2 = P.D0_2.b
                val absoluteElevation = (composerImpl.k(elevationLocal) as c1.e_2).a + elevation
                val providedValues = arrayOf<W.l0_2>(
                    P.m0_2.a.a(x_2(contentColor)),
                    elevationLocal.a(c1.e_2(absoluteElevation))
                )
                W.d_2.b(
                    providedValues,
                    e0.c_2.c(
                        2031491085, composerImpl,
                        u1_2(modifier, shape, color, absoluteElevation, border, elevation, interactionSource, enabled, onClick, content)
                    ),
                    composerImpl, 56
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = v1_2(onClick, modifier, enabled, shape, color, contentColor, border, elevation, interactionSource, content, changed)
            }
        }

        /**
         * Forwards to z0.c_2.c and adds a D.o_2 lambda, built from componentState, uiModel and
         * onEventSent, as the sixth argument. The slots here are three bits wide: 0xe, 0x70,
         * 0x380, 0x1c00, 0xe000 and 0x70000.
         */
        @JvmStatic
        fun RenderComponent(
            uiModel: k0_2,
            itemId: Long,
            position: Int,
            componentState: v_2,
            onEventSent: (Any?) -> Unit,
            modifier: i0.o_2,
            composer: W.m_2,
            changed: Int
        ) {
            val composerImpl = composer as q
            composerImpl.T(-1741999182)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(uiModel)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.e(itemId)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.d(position)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.f(componentState)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.h(onEventSent)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 131072 else 65536)
            }
            // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the low bit of each of the six slots.
            // Mask 0x5b6db leaves bits 2, 5, 8, 11, 14 and 17 out of the comparison.
            if ((0x5b6db and dirty) == 74898 && composerImpl.y()) {
                composerImpl.L()
            } else {
                z0.c_2.c(
                    uiModel, itemId, position, componentState, onEventSent,
                    D.o_2(componentState, uiModel, onEventSent, 9), modifier, false, composerImpl,
                    (0xe000 and dirty) or ((dirty and 0xe) or 8 or (dirty and 0x70) or (dirty and 0x380) or 0x1000 or (dirty and 0x1c00)) or
                        ((dirty shl 3) and 0x380000),
                    128
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = Zd.e_2(uiModel, itemId, position, componentState, onEventSent, modifier, changed, 4)
            }
        }

        /**
         * Chains, in this order: z0.c_2.S with the elevation and shape, a border element when a
         * border is given, a background of the given colour in the shape, and finally xf.a_2.s
         * with the shape. Without a border, the empty modifier i0.l_2.a leaves the chain
         * unchanged.
         */
        @JvmStatic
        fun surfaceModifier(modifier: i0.o_2, shape: V_2, backgroundColor: Long, border: u_2?, elevation: Float): i0.o_2 {
            val shadowModifier = z0.c_2.S(modifier, elevation, shape, 0L, 0L, 24)
            val borderModifier: i0.o_2
            if (border != null) {
                val brush = border.b
                borderModifier = BorderModifierNodeElement(border.a, brush, shape)
            } else {
                borderModifier = i0.l_2.a
            }
            return xf.a_2.s(androidx.compose.foundation.a_2.b(shadowModifier.e(borderModifier), backgroundColor, shape), shape)
        }

        /**
         * Returns color unchanged unless it equals the d() value of the colours and an overlay is
         * supplied. In that case, for a positive elevation with e() false, it blends
         * P.h0_2.a(color) at the computed alpha over color. On every path each R call is closed by
         * a matching p(false).
         */
        @JvmStatic
        fun surfaceColorAtElevation(color: Long, elevationOverlay: t0_2?, elevation: Float, composer: q): Long {
            var result = color
            val colorsLocal: U0_2 = P.h0_2.a
            if (x_2.c(color, (composer.k(colorsLocal) as f0_2).d()) && elevationOverlay != null) {
                composer.R(1082171732)
                composer.R(-1687113661)
                val colors = composer.k(colorsLocal) as f0_2
                if (elevation.compareTo(0f) > 0 && !colors.e()) {
                    composer.R(1169013963)
                    // Overlay alpha grows logarithmically with elevation
                    val overlayAlpha = (Math.log((elevation + 1).toDouble()).toFloat() * 4.5f + 2.0f) / 100.0f
                    result = p0.O_2.l(x_2.b(overlayAlpha, P.h0_2.a(color, composer)), color)
                    composer.p(false)
                } else {
                    composer.R(1169152471)
                    composer.p(false)
                }
                composer.p(false)
                composer.p(false)
            } else {
                composer.R(1082239839)
                composer.p(false)
            }
            return result
        }

        /**
         * Reuses the pooled object with the smallest capacity at or above argumentCount and
         * removes it from the shared pool while holding the pool's lock. With capacities 4 and 10
         * pooled, a request for 5 takes the 10 and a request for 11 builds a new object. The pool
         * is keyed by capacity, so it holds at most one object per capacity.
         */
        @JvmStatic
        fun acquireQuery(argumentCount: Int, query: String): H3.C_2 {
            val queryPool: TreeMap<Int, H3.C_2> = H3.C_2.i
            synchronized(queryPool) {
                val entry = queryPool.ceilingEntry(argumentCount)
                if (entry != null) {
                    queryPool.remove(entry.key)
                    val pooled = entry.value as H3.C_2
                    pooled.b = query
                    pooled.h = argumentCount
                    return pooled
                }
            }
            // The new object is created outside the lock and is not added to the pool here. Like a
            // pooled object, it gets the query and the argument count before it is returned.
            val created = H3.C_2(argumentCount)
            created.b = query
            created.h = argumentCount
            return created
        }

        /**
         * Returns a remembered boolean state that starts as false and is handed to the collector
         * built by B.q. I_2.d receives that collector keyed on interactionSource, so the returned
         * state is the same object across recompositions.
         */
        @JvmStatic
        fun collectInteractionAsState(interactionSource: B.l_2, composer: W.m_2, changed: Int): X_2 {
            val composerImpl = composer as q
            var rememberedState = composerImpl.H()
            val empty: S_2 = W.l_2.a
            if (rememberedState === empty) {
                rememberedState = W.d_2.G(false, S_2.f)
                composerImpl.b0(rememberedState)
            }
            val state = rememberedState as X_2
            // When (changed and 0xe) is 0, 0 xor 6 = 6 is above 4, so f decides. A value of 4
            // makes the second test true. Values of 2 and 6 give false without calling f.
            val sourceChanged = ((changed and 0xe) xor 6) > 4 && composerImpl.f(interactionSource) || (changed and 6) == 4
            var rememberedCollector = composerImpl.H()
            if (sourceChanged || rememberedCollector === empty) {
                rememberedCollector = B.q(interactionSource, state, null)
                composerImpl.b0(rememberedCollector)
            }
            @Suppress("UNCHECKED_CAST")
            I_2.d(rememberedCollector as suspend CoroutineScope.() -> Unit, composerImpl, interactionSource)
            return state
        }

        @JvmStatic
        fun createFontFamilyResolver(context: Context): V0.m_2 {
            val fontLoader = La.k_2(2, context)
            // Below API 31 the weight adjustment is 0; from API 31 on it is read from the context
            // through V0.z_2.a.
            val weightAdjustment = if (Build.VERSION.SDK_INT >= 31) V0.z_2.a.a(context) else 0
            val resolveInterceptor = V0.c_2(weightAdjustment)
            return V0.m_2(fontLoader, resolveInterceptor)
        }

        @JvmStatic
        fun dimensionResource(composer: W.m_2, id: Int): Float {
            val contextLocal: U0_2 = AndroidCompositionLocals_androidKt.b
            val composerImpl = composer as q
            val context = composerImpl.k(contextLocal) as Context
            val density = composerImpl.k(o0_2.f) as c1.b_2
            // Divides the pixel dimension by density.c(): 48 pixels with c() returning 3 gives 16.
            // The context and the density are read through the composer, so this works only with a
            // q composer.
            return context.resources.getDimension(id) / density.c()
        }

        @JvmStatic
        fun enumEntries(entries: Array<out Enum<*>>): Fi.b_2 {
            return Fi.b_2(entries)
        }

        @JvmStatic
        fun parseDd(jsonObject: JsonObject): S9.b_2 {
            try {
                // Requires a "device" member that is a JSON object. A missing member makes
                // asJsonObject run on null and throw NullPointerException, and a non-object throws
                // IllegalStateException. Both are rethrown as JsonParseException with the cause
                // kept.
                val device = pj.d_2.E(jsonObject.get("device").asJsonObject)
                return S9.b_2(device)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Dd", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Dd", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Dd", e)
            }
        }

        @JvmStatic
        fun parseActionEventView(jsonObject: JsonObject): pa.g_2 {
            try {
                // id and url are required; a missing one fails as in parseDd. referrer, name and
                // in_foreground are optional and become null when the key is absent.
                val id = jsonObject.get("id").asString
                val referrerElement = jsonObject.get("referrer")
                val referrer = referrerElement?.asString
                val url = jsonObject.get("url").asString
                val nameElement = jsonObject.get("name")
                val name = nameElement?.asString
                val inForegroundElement = jsonObject.get("in_foreground")
                val inForeground = inForegroundElement?.asBoolean
                return pa.g_2(id, referrer, url, name, inForeground)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type ActionEventView", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type ActionEventView", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type ActionEventView", e)
            }
        }

        /**
         * Maps a horizontal and a vertical position to one of nine i0.b_2 constants. For G_2.b the
         * row is g, h, i for start, center, end; for G_2.a it is d, e, f; for G_2.c it is a, b, c.
         * G_2.d returns e whatever the horizontal value is. A horizontal value outside the three
         * known ones keeps the row's centre constant, and any other vertical value throws.
         */
        @JvmStatic
        fun toAlignment(horizontal: J_2, vertical: Vd.H_2): i0.g_2 {
            val isBottom = vertical.equals(G_2.b)
            val start = Vd.I_2.c
            val end = Vd.I_2.b
            val center = Vd.I_2.a
            var alignment: i0.g_2
            if (isBottom) {
                val isCenter = horizontal.equals(center)
                alignment = i0.b_2.h
                if (!isCenter) {
                    if (horizontal.equals(end)) {
                        alignment = i0.b_2.i
                    } else if (horizontal.equals(start)) {
                        alignment = i0.b_2.g
                    }
                }
            } else {
                val isMiddle = vertical.equals(G_2.a)
                alignment = i0.b_2.e
                if (isMiddle) {
                    if (!horizontal.equals(center)) {
                        if (horizontal.equals(end)) {
                            alignment = i0.b_2.f
                        } else if (horizontal.equals(start)) {
                            alignment = i0.b_2.d
                        }
                    }
                } else if (vertical.equals(G_2.c)) {
                    val isCenter = horizontal.equals(center)
                    alignment = i0.b_2.b
                    if (!isCenter) {
                        if (horizontal.equals(end)) {
                            alignment = i0.b_2.c
                        } else if (horizontal.equals(start)) {
                            alignment = i0.b_2.a
                        }
                    }
                } else if (!vertical.equals(G_2.d)) {
                    throw NoWhenBranchMatchedException()
                }
            }
            return alignment
        }

        /**
         * Uses layoutResult.a(offset) when the character before or after the offset lies on the
         * same line as the offset. Otherwise, and always for empty text, it uses
         * layoutResult.i(offset). At offset 0 only the next position is compared, and at an offset
         * equal to the text length only the previous one.
         */
        @JvmStatic
        fun resolveTextDirection(layoutResult: Q0.G_2, offset: Int): b1.h_2 {
            val layoutInput = layoutResult.a
            if (layoutInput.a.a.length != 0) {
                val line = layoutResult.e(offset)
                // At a line boundary the paragraph direction applies
                if (offset != 0 && line == layoutResult.e(offset - 1) || offset != layoutInput.a.a.length && line == layoutResult.e(offset + 1)) {
                    return layoutResult.a(offset)
                }
            }
            return layoutResult.i(offset)
        }

        @JvmStatic
        fun integerResource(composer: W.m_2, id: Int): Int {
            val contextLocal: U0_2 = AndroidCompositionLocals_androidKt.b
            return ((composer as q).k(contextLocal) as Context).resources.getInteger(id)
        }

        @JvmStatic
        fun isAccessibilityEnabled(context: Context): Boolean {
            // Returns true when at least one accessibility service of any feedback type is
            // enabled, not only screen readers. An empty list gives false.
            val systemService = context.getSystemService("accessibility")
            val enabledServices = (systemService as AccessibilityManager)
                .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
            return enabledServices.isNotEmpty()
        }

        // UTF-8 continuation bytes lie in the signed range -128..-65
        @JvmStatic
        fun isNotContinuationByte(value: Byte): Boolean {
            // 'A' (65) gives true, and so does a lead byte such as 0xC3 (-61). 0x80 (-128) through
            // 0xBF (-65) give false, and -65 itself is excluded by the strict comparison.
            return value > -65
        }

        /**
         * Works like logToTargets but for a single target. Bit 8 of mask drops the throwable and
         * bit 0x10 forces onlyOnce to false, so mask 0x18 logs without a stack trace and without
         * the once-only flag.
         */
        @JvmStatic
        fun logToTarget(
            logger: W8.c_2,
            level: Int,
            target: W8.b_2,
            messageBuilder: () -> String,
            throwable: Throwable?,
            onlyOnce: Boolean,
            mask: Int
        ) {
            val actualThrowable = if ((mask and 8) != 0) null else throwable
            val actualOnlyOnce = if ((mask and 0x10) != 0) false else onlyOnce
            (logger as l9.e_2).a(level, target, messageBuilder, actualThrowable, actualOnlyOnce, null)
        }
    }

    /**
     * Implementations store the radius for the given delegate. Nothing in the companion calls this
     * method or getRadius.
     */
    abstract fun setRadius(delegate: Wb.j, radius: Float)

    /**
     * Reads back the radius for the same delegate type that setRadius takes.
     */
    abstract fun getRadius(delegate: Wb.j): Float
}
