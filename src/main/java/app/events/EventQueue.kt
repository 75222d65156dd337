/*
 * Holds the state that EventSender shares between calls: a Mutex and an insertion-ordered set of
 * pending TimingEvents, which is read and changed only under that mutex.
 */
package app.events

import model.TimingEvent
import repository.EventRepository
import repository.SignalViewedRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex

class EventQueue(
    private val ioDispatcher: CoroutineDispatcher,
    val eventRepository: EventRepository,
) : SignalViewedRepository {
    val mutex = Mutex()
    val events = LinkedHashSet<TimingEvent>()
}
