package zendesk.messaging.android.internal.conversationscreen.waittimebanner

import kotlinx.serialization.Serializable

/**
 * Approximate response time range.
 */
@Serializable
internal data class ResponseTime(
    val lower: Long,
    val upper: Long,
)
