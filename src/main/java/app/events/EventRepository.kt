/*
 * Queues tracked events on a shared flow and, from a coroutine started at construction, groups
 * them through forwardEvents and sends each group with SendEventsBatchJob.
 */
package app.events

import app.datasource.PlacementDataSource
import app.layout2.PlacementMapper
import de.DiagnosticRepository
import app.repository.EventRepository
import app.stream.forwardEvents
import app.tracking.TrackedEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EventRepositoryImpl(
    roktCoroutineApplicationScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
    val datasource: PlacementDataSource,
    val diagnosticRepository: DiagnosticRepository,
    val domainMapper: PlacementMapper,
    val sessionStore: SessionStore
) : EventRepository {
    /**
     * With no replay or extra buffer, emit suspends until the collector takes the event, and
     * events emitted while no collector is active are dropped.
     */
    val eventFlow = MutableSharedFlow<TrackedEvent>()
    /**
     * Filled by SendEventsBatchJob, and only after a batch is sent.
     */
    val pendingEvents = mutableSetOf<TrackedEvent>()

    init {
        // Sends the collected event batches in the background.
        roktCoroutineApplicationScope.launch(ioDispatcher) {
            eventFlow
                .forwardEvents()
                .collect {
                    // Each job runs to completion inside collect, so batches are sent one at a
                    // time.
                    SendEventsBatchJob(
                        this@EventRepositoryImpl,
                        it
                    )()
                }
        }
    }
}
