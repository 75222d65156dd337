/*
 * Measures time on site per page instance. startTiming records a start time and a pending kind-11
 * event keyed by pageInstanceGuid, and launches a TimeoutCheck on the IO dispatcher. finishTiming
 * sends that event with a TimeOnSiteEvent when the time-on-site flag is enabled, then clears every
 * entry for the key. TimeoutCheck calls finishTiming itself with status timeout if the start time
 * is still present after its wait. External timings also put a ResumeListener in the lifecycle
 * observer's pendingResumes, and finishTiming takes it out again.
 */
package app.events

import model.TimeOnSiteEvent
import model.TimingEvent
import app.core.LifecycleTaskObserver
import repository.EventRepository
import repository.SignalTimeOnSiteRepository
import font.LifeCycleObserver
import tracking.ClientConfigRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap
import config.SdkConfig

class TimingManager(
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val eventRepository: EventRepository,
    private val lifeCycleObserver: LifeCycleObserver,
    private val roktSdkConfig: SdkConfig,
) : SignalTimeOnSiteRepository {
    private val jobs = ConcurrentHashMap<String, Job>()
    /**
     * Public because TimeoutCheck reads it both to see whether a timing is still open and to
     * compute the elapsed time.
     */
    val startTimes = ConcurrentHashMap<String, Long>()
    private val pendingEvents = ConcurrentHashMap<String, TimingEvent>()
    private val listeners = ConcurrentHashMap<String, ResumeListener>()
    private val mutex = Mutex()

    override suspend fun startTiming(
        experienceId: String,
        pageInstanceGuid: String,
        eventType: String,
        sessionId: String,
        initialAttributes: List<PlacementAttribute>,
        pluginAttributes: List<PluginAttribute>,
        isExternal: Boolean,
    ) {
        // The listener is also kept per key, so finishTiming can find it and remove it from the
        // observer.
        if (isExternal) {
            val observer = lifeCycleObserver as LifecycleTaskObserver
            val listener = ResumeListener(this, pageInstanceGuid)
            synchronized(observer) { observer.pendingResumes.add(listener) }
            synchronized(this) { listeners[pageInstanceGuid] = listener }
        }

        // experienceId is stored in sessionId and the sessionId argument in tags; finishTiming
        // copies these fields back out unchanged.
        val event =
            TimingEvent(
                kind = 11,
                sessionId = experienceId,
                pageId = pageInstanceGuid,
                type = eventType,
                tags = sessionId,
                attributes = initialAttributes,
                parent = pluginAttributes,
            )

        // Starting again for the same key cancels the earlier timeout job and overwrites its event
        // and start time, so only the latest start is measured.
        mutex.withLock {
            jobs[pageInstanceGuid]?.cancel()
            pendingEvents[pageInstanceGuid] = event
            startTimes[pageInstanceGuid] = System.currentTimeMillis()
        }

        // TimeoutCheck waits 240000 ms. For example, a timing started at t and still open then is
        // finished at about t+240000, with time near "240000" and status "timeout".
        jobs[pageInstanceGuid] =
            coroutineScope.launch(ioDispatcher) {
                TimeoutCheck(this@TimingManager, pageInstanceGuid, isExternal).run()
            }
    }

    suspend fun finishTiming(
        pageInstanceGuid: String,
        time: String,
        status: String,
        isExternal: Boolean,
    ) {
        val event = pendingEvents[pageInstanceGuid]
        // With no pending event, because the key was already finished or never started, or with
        // the flag off, nothing is sent, but the cleanup below still runs.
        if (event != null && roktSdkConfig.isEnabled("time-on-site")) {
            val timingEvent = TimeOnSiteEvent(
                time = time,
                status = status,
                source = if (isExternal) "external" else "internal",
            )
            ClientConfigRepository.sendEvent(
                repository = eventRepository,
                kind = event.kind,
                sessionId = event.sessionId,
                pageId = event.pageId,
                type = event.type,
                tags = event.tags,
                timeOnSite = timingEvent,
                attributes = event.attributes,
                pluginAttributes = event.parent,
            )
        }
        // Removing the start time makes a still-pending TimeoutCheck skip its send. Removing the
        // job also cancels it.
        mutex.withLock {
            jobs.remove(pageInstanceGuid)?.cancel()
            pendingEvents.remove(pageInstanceGuid)
            startTimes.remove(pageInstanceGuid)
        }
        // The listener is taken out under the manager's lock and then removed from pendingResumes
        // under the observer's lock, so the two locks are never held at once.
        synchronized(this) { listeners.remove(pageInstanceGuid) }?.let { listener ->
            val observer = lifeCycleObserver as LifecycleTaskObserver
            synchronized(observer) { observer.pendingResumes.remove(listener) }
        }
    }
}
