package app.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** The body of a conversation update: the client and the metadata to set. */
@Serializable
data class ClientUpdateRequestDto(val client: ClientDto, val metadata: Map<String, @Contextual Any>?)
