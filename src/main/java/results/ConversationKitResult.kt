package results

/** The conversation kit's result of a failed request: its cause, or none. */
sealed class ConversationKitResult

/** A failure with no cause, carrying the value given. */
class EmptyWrapper(val value: Any?) : ConversationKitResult()

/** A failure with its cause. */
class ThrowableWrapper(val cause: Throwable) : ConversationKitResult()
