package app.message

/** A message with actions that this SDK sends: its text and its link, postback and list actions. */
data class ActionsContent(val text: String?, val actions: List<ContentAction>) : CapabilityState(MessageType.TEXT)

/** An action of [ActionsContent]. */
sealed class ContentAction {
    abstract val id: String
    abstract val type: String
    abstract val text: String
}

data class LinkAction(override val id: String, override val type: String, override val text: String, val uri: String) : ContentAction()

data class PostbackAction(override val id: String, override val type: String, override val text: String, val payload: String) : ContentAction()

data class ListAction(override val id: String, override val type: String, override val text: String, val items: List<ListItem>) : ContentAction()

/** An item of a [ListAction]. */
data class ListItem(val name: String, val value: String)
