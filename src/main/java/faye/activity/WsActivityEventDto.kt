package faye.activity

import kotlinx.serialization.Serializable

/**
 * An activity event that the realtime channel delivers: who (role and user) did what, with its data.
 */
@Serializable(with = WsActivityEventDtoSerializer::class)
internal data class WsActivityEventDto(
    val role: String,
    val type: String,
    val appUserId: String? = null,
    val data: WsActivityEventDataDto,
)
