package app.message

/** What an activity event reports: a conversation read, typing started or stopped, a message. */
enum class ActivityData {
    CONVERSATION_ACTIVITY, TYPING_ACTIVITY, TYPING_STOPPED_ACTIVITY, MESSAGE_ACTIVITY
}
