/*
 * Serializable single-field payload carrying an actionId string.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class PostbackDto(val actionId: String)

/**
 * Module-internal getter returning the plugin-generated serializer.
 */
internal val PostbackDtoSerializer get() = PostbackDto.serializer()
