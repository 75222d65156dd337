/*
 * Holds the payload of an activity event; every field defaults to null, so any key may be absent
 * when decoding.
 */
package faye.activity

import kotlinx.serialization.Serializable
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.ResponseTime

@Serializable
internal data class WsActivityEventDataDto(
    val name: String? = null,
    val avatarUrl: String? = null,
    val lastRead: Double? = null,
    val responseTime: ResponseTime? = null
)
