package app.session

import kotlinx.coroutines.flow.MutableStateFlow

/** The id of the running try-on session, once one started. */
object SessionProvider {
    val sessionId = MutableStateFlow<String?>(null)
}
