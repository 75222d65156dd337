package app.message

/** What an activity event reports: a conversation read, typing started or stopped, a message. */
enum class ActivityData {
    CONVERSATION_ACTIVITY, TYPING_ACTIVITY, TYPING_STOPPED_ACTIVITY, MESSAGE_ACTIVITY;

    /** The type sent for the activity. */
    val type: String get() = name
}
