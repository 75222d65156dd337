package realtime

import app.message.Message
import conversationkit.ConnectionStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/** The realtime channel's state as the REST data source reads it: the connection, and the messages it delivers. */
internal class SunCoFayeClient {
    val connectionStatus = MutableStateFlow(ConnectionStatus.DISCONNECTED)
    val messages = MutableSharedFlow<Message>(extraBufferCapacity = 16)

    /** Waits for the message with this id to arrive on the channel. */
    suspend fun awaitMessage(id: String): Message = messages.first { it.id == id }
}
