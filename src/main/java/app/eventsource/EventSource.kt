package app.eventsource

import kotlinx.coroutines.flow.MutableSharedFlow

/** Events of a sheet's screen towards its host. */
class EventSource {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 8)
}
