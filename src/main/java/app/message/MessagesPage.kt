package app.message

/** Messages read from the server, and whether older and newer ones follow. */
data class MessagesPage(val messages: List<Message>, val hasPrevious: Boolean?, val hasNext: Boolean?)
