package conversationkit

/** The kit's connection: none, to the REST server, or also to the realtime channel. */
enum class ConnectionStatus {
    DISCONNECTED, CONNECTED, CONNECTED_REALTIME
}
