package app.message

import zendesk.messaging.android.internal.conversationscreen.waittimebanner.ResponseTime
import java.time.LocalDateTime

/**
 * A class that is used for communicating Conversation Activity events.
 *
 * @property conversationId The ID of the Conversation that the event applies.
 */
internal data class ActivityEvent(
	val conversationId: String,
	val activityData: ActivityData?,
	val userId: String?,
	val userName: String?,
	val userAvatarUrl: String?,
	val role: ParticipantRole?,
	val lastRead: LocalDateTime?,
	val responseTime: ResponseTime?,
)
