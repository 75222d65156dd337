package app.tryonstate

import kotlinx.coroutines.flow.MutableStateFlow

/** What a try-on screen asks of its host. */
enum class TryOnScreenEvent { CLOSE }

object TryOnEvents {
    val events = MutableStateFlow<TryOnScreenEvent?>(null)
}
