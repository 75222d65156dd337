/*
 * Packs one deferred call into a Runnable, and [kind] chooses which branch of run() executes and
 * how target, p1 and p2 are cast. Kinds 1 and 4 pass a wrapped value to an IntentResultLauncher.
 * Kinds 2 and 5 pass it a cancelled result that carries an IntentSender exception. Kind 6 notifies
 * subscribers, kind 7 forwards a scroll percentage, and any unlisted kind calls MessageLogView.d.
 * Kind 3 reads the crash state stored on a CrashReporter, sends it to either the "rum" or the
 * "logs" transport, and clears that state only after both targets have run once.
 */
package app.tasks

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.LocalActionProcessor
import app.core3.TelemetryLevel
import app.crashlog.CrashCategory
import app.crashlog.CrashReporter
import app.enums.EnumOrdinals
import app.listeners.Subscriber
import app.listeners.SubscriberEvent
import app.pairs.PairResult
import app.pairs.ViewIds
import app.purchase.IntentResultLauncher
import app.stubs.TransportHost
import app.util2.mapOfPairs
import app.util5.logWithLevel
import app.wrapper.Wrapper
import conversation.EventMapperFunction
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/**
 * Runnable whose work is chosen by [kind]; [target], [p1] and [p2] are read according to that kind.
 */
class DispatchTask(
    private val target: Any,
    private val p1: Int,
    private val p2: Any?,
    private val kind: Int
) : Runnable {

    /**
     * NDK crash report dispatch.
     */
    constructor(crashReporter: CrashReporter, transportHost: TransportHost, reportTarget: Int) : this(crashReporter, reportTarget, transportHost, 3)

    /**
     * Every branch casts its fields without checks, so a kind that does not match the constructor
     * arguments fails here with a ClassCastException.
     */
    override fun run() {
        when (kind) {
            // The ConfigBlock is reached through the target's block, and p2 may be null.
            0 -> ((target as Font).block as ConfigBlock).deliver(p1, p2 as Serializable?)
            // The Wrapper's value must be null or Serializable, or the cast throws.
            1 -> (target as IntentResultLauncher).dispatchResult(p1, (p2 as Wrapper<*>).value as Serializable?)
            // Result code 0 is the cancelled code. The extra carries the exception, which may be
            // null here, unlike kind 5.
            2 -> (target as IntentResultLauncher).dispatchActivityResult(p1, 0, Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (p2 as IntentSender.SendIntentException?)))
            3 -> {
                val crashReporter = target as CrashReporter
                val reportTarget = p1
                val stubs = p2 as TransportHost
                // 0 selects the RUM target, 1 the logs target
                val targetOrdinal = EnumOrdinals.ordinal(reportTarget)

                // With no crash log, nothing is sent, but the sent flag below is still set for
                // this target.
                val ndkCrashLog = crashReporter.crashLog
                if (ndkCrashLog != null) {
                    val lastViewEvent = crashReporter.lastViewEvent
                    val userInfo = crashReporter.userInfo
                    val networkInfo = crashReporter.networkInfo

                    // Locale.US keeps the message text the same whatever the device locale.
                    val message = String.format(Locale.US, "NDK crash detected with signal: %s", ndkCrashLog.signalName)

                    // Only ordinals 0 and 1 build an event. Any other ordinal skips sending, and
                    // it also skips the flag and cleanup logic below.
                    when (targetOrdinal) {
                        0 -> {
                            // Without a last view event the RUM target sends nothing and logs
                            // nothing.
                            if (lastViewEvent != null) {
                                val transport = stubs.getFeature("rum")
                                if (transport != null) {
                                    val rumEvent = mapOfPairs(
                                        PairResult("type", "ndk_crash"),
                                        PairResult("sourceType", crashReporter.sourceType),
                                        PairResult("timestamp", ndkCrashLog.timestamp),
                                        PairResult("timeSinceAppStartMs", ndkCrashLog.timeSinceAppStartMs),
                                        PairResult("signalName", ndkCrashLog.signalName),
                                        PairResult("stacktrace", ndkCrashLog.stacktrace),
                                        PairResult("message", message),
                                        PairResult("lastViewEvent", lastViewEvent)
                                    )
                                    transport.sendEvent(rumEvent)
                                } else {
                                    // A missing RUM feature is reported as a user-level message
                                    // with severity 3, and the crash is not retried.
                                    logWithLevel(
                                        config = crashReporter.config,
                                        severity = 3,
                                        level = TelemetryLevel.USER,
                                        category = CrashCategory.RUM_UNAVAILABLE,
                                        throwable = null
                                    )
                                }
                            }
                        }

                        1 -> {
                            val attributes = if (lastViewEvent != null) {
                                val ids = try {
                                    // Each of the three lookups can throw. Any exception discards
                                    // all three ids, not just the failing one.
                                    val idLookup = EventMapperFunction(lastViewEvent, 23)
                                    val applicationId = idLookup.invoke("application") as String?
                                    val sessionId = idLookup.invoke("session") as String?
                                    val viewId = idLookup.invoke("view") as String?
                                    ViewIds(applicationId, sessionId, viewId)
                                } catch (e: Exception) {
                                    // Unreadable ids are logged for maintainers with the exception
                                    // attached, and the crash is still sent without ids.
                                    logWithLevel(
                                        config = crashReporter.config,
                                        severity = 4,
                                        level = TelemetryLevel.MAINTAINER,
                                        category = CrashCategory.VIEW_IDS_UNREADABLE,
                                        throwable = e
                                    )
                                    ViewIds(null, null, null)
                                }
                                val applicationId = ids.applicationId
                                val sessionId = ids.sessionId
                                val viewId = ids.viewId

                                // The ids are attached only as a complete set. For example, if the
                                // session id is null, the map has only error.stack and
                                // error.source_type, even when the application and view ids were
                                // read.
                                if (applicationId != null && sessionId != null && viewId != null) {
                                    mapOfPairs(
                                        PairResult("session_id", sessionId),
                                        PairResult("application_id", applicationId),
                                        PairResult("view.id", viewId),
                                        PairResult("error.stack", ndkCrashLog.stacktrace),
                                        PairResult("error.source_type", crashReporter.sourceType)
                                    )
                                } else {
                                    mapOfPairs(
                                        PairResult("error.stack", ndkCrashLog.stacktrace),
                                        PairResult("error.source_type", crashReporter.sourceType)
                                    )
                                }
                            } else {
                                mapOfPairs(
                                    PairResult("error.stack", ndkCrashLog.stacktrace),
                                    PairResult("error.source_type", crashReporter.sourceType)
                                )
                            }

                            // The attributes are built before the transport is checked, so they
                            // are computed even when the logs feature is absent.
                            val transport = stubs.getFeature("logs")
                            if (transport != null) {
                                val logEvent = mapOfPairs(
                                    PairResult("loggerName", "ndk_crash"),
                                    PairResult("type", "ndk_crash"),
                                    PairResult("message", message),
                                    PairResult("attributes", attributes),
                                    PairResult("timestamp", ndkCrashLog.timestamp),
                                    PairResult("networkInfo", networkInfo),
                                    PairResult("userInfo", userInfo)
                                )
                                // The log event carries the network and user info read earlier,
                                // and either may be null.
                                transport.sendEvent(logEvent)
                            } else {
                                logWithLevel(
                                    config = crashReporter.config,
                                    severity = 3,
                                    level = TelemetryLevel.USER,
                                    category = CrashCategory.LOGS_UNAVAILABLE,
                                    throwable = null
                                )
                            }
                        }
                    }
                }

                // Each run marks its own target as done, whether or not an event was actually
                // sent.
                when (targetOrdinal) {
                    0 -> crashReporter.rumSent = true
                    1 -> crashReporter.logsSent = true
                }

                // The shared crash state is cleared only after both targets have run. For example,
                // if the logs run comes first, logsSent becomes true while rumSent stays false, so
                // the state is kept and the later RUM run can still read lastViewEvent. If both
                // targets were sent by one earlier run pair, a later run finds crashLog null and
                // sends nothing.
                if (crashReporter.rumSent && crashReporter.logsSent) {
                    crashReporter.lastViewEvent = null
                    crashReporter.networkInfo = null
                    crashReporter.userInfo = null
                    crashReporter.crashLog = null
                }
            }
            // Same behaviour as kind 1.
            4 -> (target as IntentResultLauncher).dispatchResult(p1, (p2 as Wrapper<*>).value as Serializable?)
            // Unlike kind 2, p2 must be non-null here.
            5 -> (target as IntentResultLauncher).dispatchActivityResult(p1, 0, Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (p2 as IntentSender.SendIntentException)))
            // Iterating the copy-on-write set walks a snapshot, so subscribers added or removed by
            // a callback do not disturb this pass. Cancelled subscribers are skipped, and p1 of -1
            // means no id is appended. Each subscriber is marked delivered before the event is
            // invoked with its value.
            6 -> (target as CopyOnWriteArraySet<Subscriber>).forEach { if (!it.cancelled) { if (p1 != -1) it.callback.add(p1); it.delivered = true; (p2 as SubscriberEvent).invoke(it.value) } }
            // p2 must be a non-null Bundle.
            7 -> (target as LocalActionProcessor).onGreatestScrollPercentageIncreased(p1, p2 as Bundle)
            else -> {
                // Any kind not matched above, not only one specific value, reaches this branch.
                val eventSourceId = p1
                val eventSource = p2 as MessageLogView
                val data = target as LinearLayoutManager

                MessageLogView.d(data, eventSourceId, eventSource)
            }
        }
    }
}
