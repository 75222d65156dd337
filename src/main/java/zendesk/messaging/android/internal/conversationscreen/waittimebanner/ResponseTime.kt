package zendesk.messaging.android.internal.conversationscreen.waittimebanner

/**
 * Approximate response time range.
 */
internal data class ResponseTime(
    val lower: Long,
    val upper: Long,
)
