package app.message

/** A proactive message shown to the user; a conversation started from it carries its reference. */
data class ProactiveMessage(val referenceId: String?)
